/*
 * Holds one page of a subscriptions list: each item's channel id under snippet.resourceId, the
 * page counts, and the token for the next page. YouTube leaves that token out on the last page,
 * which is how SubscribeAgain knows to stop.
 */
package com.prirator.RealSubscribers.RetrofitModel.CekLangganan;

import java.util.List;

/** A page of the YouTube Data API's subscriptions list. */
public class CekLanggananResponse {
    /**
     * CekSubscribeResponse and ResponseLanggananYoutube extend this class, so both calls share
     * these items.
     */
    private List<Item> items;
    private PageInfo pageInfo;
    private String nextPageToken;

    public List<Item> getItems() {
        return items;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public static class Item {
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }
    }

    public static class Snippet {
        private ResourceId resourceId;

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    /**
     * Only the channel id is mapped; the screens compare it with stored channel ids.
     */
    public static class ResourceId {
        private String channelId;

        public String getChannelId() {
            return channelId;
        }
    }

    /**
     * ResponseCariChannel reuses this type for its page counts.
     */
    public static class PageInfo {
        private Integer totalResults;
        private Integer resultsPerPage;

        public Integer getTotalResults() {
            return totalResults;
        }

        public Integer getResultsPerPage() {
            return resultsPerPage;
        }
    }
}
