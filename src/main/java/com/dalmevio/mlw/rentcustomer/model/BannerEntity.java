/*
 * Describes one promotional banner: its activity name, desktop and mobile image and redirect URLs,
 * sequence, status, and start, end, create and update times. Apart from plain accessors, it
 * overrides equals and hashCode over all twelve fields. Two banners loaded separately are
 * therefore equal, and hash alike, exactly when every value matches. This lets instances be
 * compared by content or stored in hash-based collections.
 */
package com.dalmevio.mlw.rentcustomer.model;

import com.dalmevio.mlw.rentcustomer.base.BaseEntity;

public class BannerEntity extends BaseEntity {
    private String activity_name;
    private String banner_pic_url;
    private long create_time;
    private long end_time;
    private String id;
    private String mobile_banner_pic_url;
    private String mobile_redirect_url;
    private String redirect_url;
    /**
     * A String, so any ordering by it is textual. For example, "10" sorts before "9".
     */
    private String sequence;
    private long start_time;
    private String status;
    private long update_time;

    public String getActivity_name() {
        return activity_name;
    }

    public String getBanner_pic_url() {
        return banner_pic_url;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getMobile_banner_pic_url() {
        return mobile_banner_pic_url;
    }

    public String getMobile_redirect_url() {
        return mobile_redirect_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getSequence() {
        return sequence;
    }

    public long getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setBanner_pic_url(String banner_pic_url) {
        this.banner_pic_url = banner_pic_url;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile_banner_pic_url(String mobile_banner_pic_url) {
        this.mobile_banner_pic_url = mobile_banner_pic_url;
    }

    public void setMobile_redirect_url(String mobile_redirect_url) {
        this.mobile_redirect_url = mobile_redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut: an object always equals itself without comparing any fields.
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // BannerEntity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        BannerEntity that = (BannerEntity) o;
        // The four long times are compared with ==, and the eight strings with the two-argument
        // equals helper inherited from BaseEntity. A field added to the class must go into both
        // this chain and hashCode, or equal banners could hash differently.
        return start_time == that.start_time &&
                end_time == that.end_time &&
                create_time == that.create_time &&
                update_time == that.update_time &&
                equals(id, that.id) &&
                equals(activity_name, that.activity_name) &&
                equals(banner_pic_url, that.banner_pic_url) &&
                equals(redirect_url, that.redirect_url) &&
                equals(mobile_banner_pic_url, that.mobile_banner_pic_url) &&
                equals(mobile_redirect_url, that.mobile_redirect_url) &&
                equals(status, that.status) &&
                equals(sequence, that.sequence);
    }

    @Override
    public int hashCode() {
        // Hashes the same twelve fields that equals compares. All of them have setters, so
        // changing one after the banner is put in a HashSet or used as a HashMap key changes its
        // hash, and the collection can no longer find it.
        return hash(id, activity_name, banner_pic_url, redirect_url, mobile_banner_pic_url, mobile_redirect_url, status, start_time, end_time, sequence, create_time, update_time);
    }
}
