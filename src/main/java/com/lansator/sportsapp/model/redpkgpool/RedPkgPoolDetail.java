/*
 * Holds one DataEntity that combines the pool's timing, remaining amount and status with a poolLog
 * list of PoolLogEntity records. Everything is read-only after reflection fills it.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;
import java.util.List;

public class RedPkgPoolDetail extends ABaseModel {
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {
        private int countDown;
        /**
         * starttime and endtime are raw Strings while countDown is an int, and the class does not
         * compute one from the other.
         */
        private String endtime;
        /**
         * left and PoolLogEntity.money are doubles, so summing or showing them can expose binary
         * rounding, as when 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double left;
        private List<DataEntity.PoolLogEntity> poolLog;
        private int redCount;
        private String redId;
        private String starttime;
        private int status;
        private String week;

        public int getCountDown() {
            return countDown;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getLeft() {
            return left;
        }

        public List<DataEntity.PoolLogEntity> getPoolLog() {
            return poolLog;
        }

        public int getRedCount() {
            return redCount;
        }

        public String getRedId() {
            return redId;
        }

        public String getStarttime() {
            return starttime;
        }

        public int getStatus() {
            return status;
        }

        public String getWeek() {
            return week;
        }

        public static class PoolLogEntity {
            private double money;
            private String nickName;

            public double getMoney() {
                return money;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
