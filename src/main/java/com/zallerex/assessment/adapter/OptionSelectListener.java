/*
 * Receives the chosen option's position, value and label for one question.
 */
package com.zallerex.assessment.adapter;

public interface OptionSelectListener { 
    /** 
    * 选择完成的回调 
    */  
    public void onOptionSelected(int position,int value, String desc);  
}
