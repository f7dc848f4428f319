/*
 * Callback through which a query of queued statistic entries hands back its rows.
 */
package com.lansator.statistic.model;

import java.util.List;

/**
 * Receives the queued statistic entries; an empty list when the query failed.
 */
public interface OnStatisticQueryListener {
    void onQueryResult(List<StatisticDataEntity> queryList);
}
