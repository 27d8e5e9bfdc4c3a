/*
 * Contract for fetching a payment code for an order and pay method, and for checking the order's
 * payment state. Both calls report success or an error message.
 */
package com.xh.student.mycourse.model;

public interface IPayCodeModel {
    void doGetNetPayCodeInfo(String orderId,int payId,IPayCodeModelListener mListener);

    void doCheckPayState(String orderId, IPayCodeModelListener mListener);

    interface IPayCodeModelListener{
        void onGetNetPayCodeInfoSuccess();

        void onGetNetPayCodeInfoFailed(String errMsg);

        void onCheckPayStateSuccess();

        void onCheckPayStateFailed(String errMsg);
    }
}
