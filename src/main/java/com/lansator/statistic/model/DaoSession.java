/*
 * Builds the session that hands out the DAO for queued statistic entries. The constructor clones
 * the shared config for that DAO, gives the clone an identity scope of the requested type, creates
 * the DAO on it and registers it for the entity class. clear empties only that scope.
 */
package com.lansator.statistic.model;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the statistic database.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig statisticDataEntityDaoConfig;
    private final StatisticDataEntityDao statisticDataEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The map must hold a config for StatisticDataEntityDao, or get returns null and this line
        // throws. Cloning gives this session its own config, so the identity scope set up below is
        // not shared with other sessions.
        statisticDataEntityDaoConfig = daoConfigMap.get(StatisticDataEntityDao.class).clone();
        statisticDataEntityDaoConfig.initIdentityScope(type);
        statisticDataEntityDao = new StatisticDataEntityDao(statisticDataEntityDaoConfig, this);
        registerDao(StatisticDataEntity.class, statisticDataEntityDao);
    }

    public void clear() {
        // Drops the cached entity objects so that later loads read rows afresh. The stored rows
        // are untouched.
        statisticDataEntityDaoConfig.clearIdentityScope();
    }

    public StatisticDataEntityDao getStatisticDataEntityDao() {
        return statisticDataEntityDao;
    }
}
