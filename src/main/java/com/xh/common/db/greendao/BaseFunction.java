/*
 * Wraps one greenDAO AbstractDao so each table's data class gets loading, insert, update, delete
 * and query building by entity type T and key type K.
 */
package com.xh.common.db.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 各表数据访问层的基类，封装 greenDAO 的常用增删改查
 */
public class BaseFunction<T, K> {

    protected AbstractDao<T, K> mDao;

    /**
     * The dao is taken raw, so the caller must pass the one for T and K; a mismatch only shows up
     * when it is used.
     */
    @SuppressWarnings("unchecked")
    public BaseFunction(AbstractDao dao) {
        mDao = dao;
    }

    public List<T> queryAll() {
        return mDao.loadAll();
    }

    public void insert(T entity) {
        mDao.insert(entity);
    }

    public void insert(List<T> list) {
        mDao.insertInTx(list);
    }

    public void update(T entity) {
        mDao.update(entity);
    }

    public void update(List<T> list) {
        mDao.updateInTx(list);
    }

    public void insertOrUpdate(List<T> list) {
        mDao.insertOrReplaceInTx(list);
    }

    public void deleteAll() {
        mDao.deleteAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return mDao.queryBuilder();
    }
}
