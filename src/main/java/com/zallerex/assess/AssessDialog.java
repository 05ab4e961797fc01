/*
 * Shows a score and two buttons in a fixed-width, white, rounded-corner dialog that tapping
 * outside does not close. onCreateView builds the view and looks up the score text and both
 * buttons. setUpViews sends each button's click to a listener stored by setListeners, or dismisses
 * the dialog when that listener is unset. setScoreAndButtonText writes into the views found in
 * onCreateView, which are null until then, so it needs the view created first.
 */
package com.zallerex.assess;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zallerex.R;
import com.zallerex.ui.anim.DialogAnimation;
import com.zallerex.ui.config.AppConfig;
import com.zallerex.ui.dialog.listener.DialogButtonListener;
import com.zallerex.ui.dialog.utils.CornerUtils;
import com.zallerex.ui.dialog.widget.base.BaseDialog;
import com.zallerex.ui.util.ViewFinder;

public class AssessDialog extends BaseDialog<AssessDialog> {
    private TextView scoreView;
    private Button firstButton;
    private Button secondButton;

    public AssessDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.80f);
        setCanceledOnTouchOutside(false);
        applyConfig(new AppConfig());
        setAnimation(new DialogAnimation());

        View view = View.inflate(context, R.layout.assess_dialog, null);
        scoreView=ViewFinder.findView(view,R.id.dialog_score);
        firstButton=ViewFinder.findView(view,R.id.dialog_btn1);
        secondButton=ViewFinder.findView(view,R.id.dialog_btn2);
        // The background is a white drawable whose corner radius is 5dp, turned into pixels for
        // this screen.
        view.setBackgroundDrawable(CornerUtils.createCornerDrawable(Color.parseColor("#ffffff"), dpToPx(5.0f)));
        return view;
    }

    @Override
    public void setUpViews() {
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // positiveListener is set only by setListeners with two or three arguments. When
                // it is set, the click does not dismiss the dialog, so the listener must call
                // dismiss itself if the dialog should close.
                if(positiveListener!=null){
                    positiveListener.onButtonClick();
                }else{
                    dismiss();
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(negativeListener!=null){
                    negativeListener.onButtonClick();
                }else {
                    dismiss();
                }
            }
        });
    }
    public void setScoreAndButtonText(String score,String text){
        scoreView.setText(score);
        secondButton.setText(text);
    }

    protected DialogButtonListener positiveListener;
    protected DialogButtonListener negativeListener;
    protected DialogButtonListener neutralListener;
    /**
     * @param onBtnClickLs 传入的按钮监听器可以为1个，2个或3个<br>
     *                     1：neutralListener <br>
     *                     2：前面为第一个按钮，后面为第二个按钮 <br>
     *                     3：依次为第一个按钮、第二个按钮和neutralListener <br>
     */
    public void setListeners(DialogButtonListener... onBtnClickLs) {
        // Arguments map by count: setListeners(a) sets neutral only and leaves both buttons on
        // their dismiss default. setListeners(a, b) makes a the first button and b the second.
        // Zero or four arguments throw. Fields not covered by a call keep their earlier values
        // rather than being cleared.
        if (onBtnClickLs.length < 1 || onBtnClickLs.length > 3) {
            throw new IllegalStateException(" range of param onBtnClickLs length is [1,3]!");
        }else{
            if (onBtnClickLs.length == 1) {
                neutralListener=onBtnClickLs[0];
            } else if (onBtnClickLs.length == 2) {
                positiveListener=onBtnClickLs[0];
                negativeListener=onBtnClickLs[1];
            } else if (onBtnClickLs.length == 3) {
                positiveListener=onBtnClickLs[0];
                negativeListener=onBtnClickLs[1];
                neutralListener=onBtnClickLs[2];
            }
        }
    }
}
