/*
 * Records which share targets are turned on, with six independent boolean flags: WeChat, Moments
 * (pengyouquan), Sina, QQ, copy link and save picture. The object is rendered as one Visitable
 * list entry through ItemTypeFactory.
 */
package com.valrerel.tileshome.model;

import com.valrerel.tileshome.factory.ItemTypeFactory;

/**
 * 分享
 */

public class ShareItem implements Visitable {

    /**
     * Each flag defaults to false, so a fresh ShareItem has every target off until its setter is
     * called.
     */
    private boolean weixin;
    private boolean pengyouquan;
    private boolean sina;
    private boolean qq;
    private boolean copyLink;
    private boolean savePic;

    public boolean isWeixin() {
        return weixin;
    }

    public void setWeixin(boolean weixin) {
        this.weixin = weixin;
    }

    public boolean isPengyouquan() {
        return pengyouquan;
    }

    public void setPengyouquan(boolean pengyouquan) {
        this.pengyouquan = pengyouquan;
    }

    public boolean isSina() {
        return sina;
    }

    public void setSina(boolean sina) {
        this.sina = sina;
    }

    public boolean isQq() {
        return qq;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public boolean isCopyLink() {
        return copyLink;
    }

    public void setCopyLink(boolean copyLink) {
        this.copyLink = copyLink;
    }

    public boolean isSavePic() {
        return savePic;
    }

    public void setSavePic(boolean savePic) {
        this.savePic = savePic;
    }

    @Override
    public int type(ItemTypeFactory typeFactory) {
        return typeFactory.layoutFor(this);
    }
}
