/*
 * Carries read counts per channel for a period in two forms: totals for the whole period, and one
 * entry per time slot, each holding its own list of channel counts. Both nested types are
 * serializable so the whole response can be serialized with them.
 */
package com.branoro.cmmessage.core.api.dto.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticalPeriodReadCountResp implements Serializable {

    /**
     * Starts as an empty list, so the getter returns null only if null is passed to the setter.
     */
    private List<ChannelReadCount> periodSum = new ArrayList<>();

    /**
     * Starts as an empty list for the same reason. Each element pairs a time label with the
     * channel counts for that slot.
     */
    private List<PeriodChannelReadCount> periodList = new ArrayList<>();

    public List<ChannelReadCount> getPeriodSum() {
        return periodSum;
    }

    public void setPeriodSum(List<ChannelReadCount> periodSum) {
        this.periodSum = periodSum;
    }

    public List<PeriodChannelReadCount> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<PeriodChannelReadCount> periodList) {
        this.periodList = periodList;
    }

    /**
     * One channel's count. The id is a string, and readCount is a boxed Long, so it can be null
     * when no count was set.
     */
    public static class ChannelReadCount implements Serializable {
        private String channelId;
        private String channelName;
        private Long readCount;

        public ChannelReadCount(String channelId, String channelName, Long readCount) {
            this.channelId = channelId;
            this.channelName = channelName;
            this.readCount = readCount;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public Long getReadCount() {
            return readCount;
        }

        public void setReadCount(Long readCount) {
            this.readCount = readCount;
        }
    }

    /**
     * Groups channel counts under one time label. Unlike the outer lists, channelList keeps
     * whatever the constructor or setter received, including null.
     */
    public static class PeriodChannelReadCount implements Serializable {

        /**
         * Package-private, like channelList, so same-package code can read and write it without
         * the accessors.
         */
        String time;

        List<ChannelReadCount> channelList;

        public PeriodChannelReadCount(String time, List<ChannelReadCount> channelList) {
            this.time = time;
            this.channelList = channelList;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ChannelReadCount> getChannelList() {
            return channelList;
        }

        public void setChannelList(List<ChannelReadCount> channelList) {
            this.channelList = channelList;
        }
    }
}
