/*
 * Immutable share content that stores the five IShareInfo values given at construction and returns
 * them unchanged from its getters.
 */
package com.dalmevio.mlw.rentcustomer.component.share.info;

public class SimpleShareText implements IShareInfo {
    private final String description, targetUrl, title, imageUrl;
    private final Integer imageResId;

    /**
     * The two four-argument constructors differ only in the type of the last argument, so passing
     * a literal null there is ambiguous and needs a cast.
     */
    public SimpleShareText(String title, String description, String targetUrl, String imageUrl) {
        this(title, description, targetUrl, imageUrl, null);
    }

    @Override
    public Integer getImageResId() {
        return imageResId;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public SimpleShareText(String title, String description, String targetUrl, Integer imageResId) {
        this(title, description, targetUrl, null, imageResId);
    }

    /**
     * Every constructor ends here, and the image source that was not supplied is stored as null.
     */
    public SimpleShareText(String title, String description, String targetUrl, String imageUrl, Integer imageResId) {
        this.description = description;
        this.targetUrl = targetUrl;
        this.title = title;
        this.imageUrl = imageUrl;
        this.imageResId = imageResId;
    }
}
