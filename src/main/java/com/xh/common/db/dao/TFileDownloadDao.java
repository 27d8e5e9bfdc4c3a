/*
 * Tracks file downloads by the string key Fd_key. A lookup never returns null: when no row is
 * stored, it returns a new entity that holds only the key and is not saved until
 * insertFileDownload writes it.
 */
package com.xh.common.db.dao;

import com.xh.common.db.greendao.BaseFunction;
import com.xh.greendao.TFileDownloadEntityDao;
import com.xh.student.bean.parsebean.TFileDownloadEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class TFileDownloadDao extends BaseFunction<TFileDownloadEntity, Long> {
    public TFileDownloadDao(AbstractDao dao) {
        super(dao);
    }

    public TFileDownloadEntity getFileDownByKey(String key) {
        // limit(1) keeps only the first match if a key appears more than once.
        List<TFileDownloadEntity> fileDownloads = mDao.queryBuilder().where(TFileDownloadEntityDao.Properties.Fd_key.eq(key)).limit(1).list();
        TFileDownloadEntity entity;
        if (fileDownloads.size() <= 0) {
            entity = new TFileDownloadEntity();
            entity.setFd_key(key);
        } else {
            entity = fileDownloads.get(0);
        }
        return entity;
    }

    public void insertFileDownload(TFileDownloadEntity file) {

        // An entity with no id is inserted as a new row. One whose id already exists overwrites
        // that row.
        mDao.insertOrReplace(file);
    }
}
