/*
 * Callbacks from the assessment list: showOptions asks the host to present a question's options
 * and report back through OptionSelectListener; onAnswerChanged receives each row's current
 * answer.
 */
package com.zallerex.assessment.adapter;

import com.zallerex.bean.AsessToJson;
import com.zallerex.bean.AssessmentBean;

import java.util.ArrayList;

public interface AssessActionListener {    
    /** 
    * 显示备选项 
    */  
    public void showOptions(int position, int assessId, ArrayList<AssessmentBean.result.list.options> options , OptionSelectListener listener); 

    /** 
    * 答案发生变化后的回调 
    */  
    public void onAnswerChanged(int position, AsessToJson result);

}
