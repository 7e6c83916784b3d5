/*
 * Response model for coin-contribution statistics. It extends BaseEntity and carries one DataBean
 * holding eight int counters and an apprentice list. Both levels override toString to print every
 * field, and the outer text embeds DataBean's text, which makes them handy for logging. The
 * counters are primitive ints that default to 0, so a counter that was never set can't be told
 * from a real zero.
 */
package com.tellelio.shore.model.entity;

import java.util.List;

public class CoinContributeStatisticsVo extends BaseEntity{
        @Override
        public String toString() {
                // Concatenation calls data.toString(). For example, with todayCoin 5 it gives
                // "CoinContributeStatisticsVo{data=DataBean{todayCoin=5, ...}}", and with no data
                // it gives "data=null".
                return "CoinContributeStatisticsVo{" +
                        "data=" + data +
                        '}';
        }

        /**
         * Null until setData is called, so getData() callers must check before reading counters.
         */
        private DataBean data;

        public DataBean getData() {
                return data;
        }

        public void setData(DataBean data) {
                this.data = data;
        }

        /**
         * Static nested class, so it can be created without an outer instance.
         */
        public static class DataBean {
                @Override
                public String toString() {
                        // The list is printed through its own toString, which for a standard List
                        // shows each element in brackets. A null list prints "null".
                        return "DataBean{" +
                                "todayCoin=" + todayCoin +
                                ", yesterdayCoin=" + yesterdayCoin +
                                ", sumCoin=" + sumCoin +
                                ", countLevelOne=" + countLevelOne +
                                ", countLevelTwo=" + countLevelTwo +
                                ", withdrawalCoin=" + withdrawalCoin +
                                ", shareCoinByLevelOne=" + shareCoinByLevelOne +
                                ", shareCoinByLevelTwo=" + shareCoinByLevelTwo +
                                ", apprenticeInfoList=" + apprenticeInfoList +
                                '}';
                }

                /**
                 * None of the int counters is range-checked: negative or inconsistent values, such
                 * as sumCoin below todayCoin, are stored as given.
                 */
                private int todayCoin;
                private int yesterdayCoin;
                private int sumCoin;
                /**
                 * Has a level-two counterpart below, and the two are stored on their own; nothing
                 * here adds them into a total.
                 */
                private int countLevelOne;
                private int countLevelTwo;
                private int withdrawalCoin;
                private int shareCoinByLevelOne;
                private int shareCoinByLevelTwo;
                /**
                 * Wildcard element type, so callers must cast the elements. ApprenticeInfo in this
                 * package has matching field names, but nothing here links the two types.
                 */
                private List<?> apprenticeInfoList;

                public int getTodayCoin() {
                        return todayCoin;
                }

                public void setTodayCoin(int todayCoin) {
                        this.todayCoin = todayCoin;
                }

                public int getYesterdayCoin() {
                        return yesterdayCoin;
                }

                public void setYesterdayCoin(int yesterdayCoin) {
                        this.yesterdayCoin = yesterdayCoin;
                }

                public int getSumCoin() {
                        return sumCoin;
                }

                public void setSumCoin(int sumCoin) {
                        this.sumCoin = sumCoin;
                }

                public int getCountLevelOne() {
                        return countLevelOne;
                }

                public void setCountLevelOne(int countLevelOne) {
                        this.countLevelOne = countLevelOne;
                }

                public int getCountLevelTwo() {
                        return countLevelTwo;
                }

                public void setCountLevelTwo(int countLevelTwo) {
                        this.countLevelTwo = countLevelTwo;
                }

                public int getWithdrawalCoin() {
                        return withdrawalCoin;
                }

                public void setWithdrawalCoin(int withdrawalCoin) {
                        this.withdrawalCoin = withdrawalCoin;
                }

                public int getShareCoinByLevelOne() {
                        return shareCoinByLevelOne;
                }

                public void setShareCoinByLevelOne(int shareCoinByLevelOne) {
                        this.shareCoinByLevelOne = shareCoinByLevelOne;
                }

                public int getShareCoinByLevelTwo() {
                        return shareCoinByLevelTwo;
                }

                public void setShareCoinByLevelTwo(int shareCoinByLevelTwo) {
                        this.shareCoinByLevelTwo = shareCoinByLevelTwo;
                }

                public List<?> getApprenticeInfoList() {
                        return apprenticeInfoList;
                }

                /**
                 * Stores the given reference itself, so later changes to that list show up here.
                 */
                public void setApprenticeInfoList(List<?> apprenticeInfoList) {
                        this.apprenticeInfoList = apprenticeInfoList;
                }
        }
}
