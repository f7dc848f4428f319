/*
 * Builds the per-session DAOs for the two tables from the master's shared configurations. Each
 * configuration is cloned before its identity scope is set, so every session keeps its own entity
 * cache. Both DAOs are registered by entity class so that generic session calls find them, and
 * clear empties those caches.
 */
package com.lansator.bst.model.common;

import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecord;
import com.lansator.bst.model.dkactvity.time.DkOnlineTimeRecordDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session over the app's two tables: the live-room online times and the queued statistics events.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dkOnlineTimeRecordDaoConfig;
    private final DaoConfig statisticsEventInfoDaoConfig;

    private final DkOnlineTimeRecordDao dkOnlineTimeRecordDao;
    private final StatisticsEventInfoDao statisticsEventInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning matters: setting the scope on the shared map entry would make sessions share one
        // cache. A DAO class missing from the map gives null and throws here.
        dkOnlineTimeRecordDaoConfig = daoConfigMap.get(DkOnlineTimeRecordDao.class).clone();
        dkOnlineTimeRecordDaoConfig.initIdentityScope(type);
        statisticsEventInfoDaoConfig = daoConfigMap.get(StatisticsEventInfoDao.class).clone();
        statisticsEventInfoDaoConfig.initIdentityScope(type);

        dkOnlineTimeRecordDao = new DkOnlineTimeRecordDao(dkOnlineTimeRecordDaoConfig, this);
        statisticsEventInfoDao = new StatisticsEventInfoDao(statisticsEventInfoDaoConfig, this);

        registerDao(DkOnlineTimeRecord.class, dkOnlineTimeRecordDao);
        registerDao(StatisticsEventInfo.class, statisticsEventInfoDao);
    }

    /**
     * Only the in-memory caches are emptied; stored rows stay in the database.
     */
    public void clear() {
        dkOnlineTimeRecordDaoConfig.clearIdentityScope();
        statisticsEventInfoDaoConfig.clearIdentityScope();
    }

    public DkOnlineTimeRecordDao getDkOnlineTimeRecordDao() {
        return dkOnlineTimeRecordDao;
    }

    public StatisticsEventInfoDao getStatisticsEventInfoDao() {
        return statisticsEventInfoDao;
    }
}
