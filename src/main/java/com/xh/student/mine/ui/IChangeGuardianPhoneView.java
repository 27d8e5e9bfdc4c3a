/*
 * Screen contract: prefill three guardian phone values, then close carrying the updated personal
 * info.
 */
package com.xh.student.mine.ui;

import com.xh.student.bean.parsebean.PersonalInfoParser;
import com.xh.xhcore.common.base.IBaseView;

public interface IChangeGuardianPhoneView extends IBaseView {
    void finishView(PersonalInfoParser personalInfoParser);
    void refreshView(String mun,String father,String other);
}
