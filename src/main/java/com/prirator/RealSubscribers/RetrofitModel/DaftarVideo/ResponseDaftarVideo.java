/*
 * Maps search results as items that each carry a video id and a snippet. The snippet type comes
 * from ResponseMyChannel and supplies the title and the high thumbnail url.
 */
package com.prirator.RealSubscribers.RetrofitModel.DaftarVideo;

import com.prirator.RealSubscribers.RetrofitModel.MyChannel.ResponseMyChannel.Snippet;

import java.util.List;

/** The YouTube Data API's search results: videos. */
public class ResponseDaftarVideo {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private Id id;
        private Snippet snippet;

        public Id getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }
    }

    /**
     * KampanyeBaru sends videoId to the server with a new campaign.
     */
    public static class Id {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
