/*
 * Starts the detail and cancel requests for one declareNo, without returning a result.
 */
package com.zallerex.declar_edetail;

public interface DeclareDetailModel {

    void requestDeclareDetail(String declareNo);

    void requestCancelDeclare(String declareNo);

}
