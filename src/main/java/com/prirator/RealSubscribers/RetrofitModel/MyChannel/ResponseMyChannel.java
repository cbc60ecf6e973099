/*
 * Maps the channels reply. For each channel it holds the id, a snippet with the title and high
 * thumbnail url, and the statistics. ResponseDaftarVideo reuses the Snippet class for video
 * results.
 */
package com.prirator.RealSubscribers.RetrofitModel.MyChannel;

import java.util.List;

public class ResponseMyChannel {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private String id;
        private Snippet snippet;
        private Statistics statistics;

        public String getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public Statistics getStatistics() {
            return statistics;
        }
    }

    /** A channel's or a video's snippet. */
    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        private High high;

        public High getHigh() {
            return high;
        }
    }

    public static class High {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * The counts arrive as strings and the account screen shows them shortened. The tests expect
     * 1000000 views to show as 1000 K+ and 1000 subscribers to stay 1000, because shortening
     * applies only above a thousand or a million.
     */
    public static class Statistics {
        private String videoCount;
        private String viewCount;
        private String subscriberCount;

        public String getVideoCount() {
            return videoCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        public String getSubscriberCount() {
            return subscriberCount;
        }
    }
}
