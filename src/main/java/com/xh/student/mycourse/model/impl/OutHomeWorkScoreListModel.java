/*
 * Each call builds a new DoHwContentManager from the given course id, say id and school time,
 * keeps it in a field in place of any earlier one, and hands its HWorkBean to the listener; the
 * manager is built even when the listener is null.
 */
package com.xh.student.mycourse.model.impl;

import com.xh.student.mycourse.homework.manager.DoHwContentManager;
import com.xh.student.mycourse.model.IOutHomeWorkScoreListModel;

public class OutHomeWorkScoreListModel implements IOutHomeWorkScoreListModel {

    private DoHwContentManager doHwContentManager;

    /**
     * 获取从数据库中获取的HomeWorkBean
     * @param mcId
     * @param sayId
     * @param schoolTime
     * @param listener
     */
    @Override
    public void doGetHWorkBean(int mcId, int sayId, String schoolTime, IOutHomeWorkScoreListModelListener listener) {
        doHwContentManager = new DoHwContentManager(mcId,sayId,schoolTime);
        if(listener != null){
            listener.onGetHWorkBean(doHwContentManager.getHWorkBean());
        }
    }
}
