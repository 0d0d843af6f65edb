package com.umeng.socialize.media;

/**
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize), which no reachable registry serves:
 * a web page to share with its title, thumb and description.
 */
public class UMWeb {

    private final String url;
    private String title;
    private UMImage thumb;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
