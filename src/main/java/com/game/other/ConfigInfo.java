/*
 * Plain holder for remotely supplied ad settings: switches for ads and gifts, per-screen
 * percentages, and banner and interstitial unit IDs. JniHelper stores the instances parsed from
 * fetched text and builds a default one when none has arrived. AdHelper reads only the two IDs.
 * The fields are public, so the accessors are one way of reaching them, not the only one.
 */
package com.game.other;

public class ConfigInfo {
	/**
	 * 广告开关
	 */
	public boolean isShowAds;
	/**
	 * 礼包开关
	 */
	public boolean isShowGift;
	/**
	 * 广告比例
	 */
	public int adsPercent;
	/**
	 * winLayer弹出广告比例
	 */
	public int winLayerPercent;
	/**
	 * banner广告显示比例
	 */
	public int bannerPercent;
	/**
	 * loseLayer弹出广告比例
	 */
	public int loseLayerPercent;

	/**
	 * gift show percent 
	 */
	public int giftLayerPercent;
	
	/**
	 * homeLayer弹出广告比例
	 */
	public int homePercent;


	
	/**
	 * pauseLayer弹出广告比例
	 */
	public int pauseLayerPercent;
	
	/**
	 * banner 广告位ID 
	 */
	public String banner_id;
	/**
	 * insterID广告位ID
	 */
	public String inster_id;
	
	/**
	 * A new instance reports false until set; JniHelper's defaults also set it to false
	 * explicitly.
	 */
	public boolean getIsShowAds() {
		return isShowAds;
	}
	
	public void setIsShowGift(boolean isShowGift) {
		this.isShowGift = isShowGift;
	}
	public boolean getIsShowGift() {
		return isShowGift;
	}
	
	public void setIsShowAds(boolean isShowAds) {
		this.isShowAds = isShowAds;
	}
	/**
	 * No range is enforced on any percentage here; the stored value is returned unchanged.
	 */
	public int getAdsPercent() {
		return adsPercent;
	}
	public void setAdsPercent(int adsPercent) {
		this.adsPercent = adsPercent;
	}
	public int getWinLayerPercent() {
		return winLayerPercent;
	}
	public void setWinLayerPercent(int winLayerPercent) {
		this.winLayerPercent = winLayerPercent;
	}
	public int getLoseLayerPercent() {
		return loseLayerPercent;
	}
	public void setLoseLayerPercent(int loseLayerPercent) {
		this.loseLayerPercent = loseLayerPercent;
	}
	public int getPauseLayerPercent() {
		return pauseLayerPercent;
	}
	public void setPauseLayerPercent(int pauseLayerPercent) {
		this.pauseLayerPercent = pauseLayerPercent;
	}
	public int getGiftLayerPercent() {
		return giftLayerPercent;
	}
	public void setGiftLayerPercent(int giftLayerPercent) {
		this.giftLayerPercent = giftLayerPercent;
	}
	/**
	 * @return the homePercent
	 */
	public int getHomePercent() {
		return homePercent;
	}
	/**
	 * @param homePercent the homePercent to set
	 */
	public void setHomePercent(int homePercent) {
		this.homePercent = homePercent;
	}
	/**
	 * @return the bannerPercent
	 */
	public int getBannerPercent() {
		return bannerPercent;
	}
	/**
	 * @param bannerPercent the bannerPercent to set
	 */
	public void setBannerPercent(int bannerPercent) {
		this.bannerPercent = bannerPercent;
	}
	/**
	 * @return the banner_id
	 */
	public String getBannerId() {
		// AdHelper treats a null or empty value as a reason to use Constants.ADMOB_ID_BANNER. On a
		// new instance it is null.
		return banner_id;
	}
	/**
	 * @param banner_id the banner_id to set
	 */
	public void setBannerId(String banner_id) {
		this.banner_id = banner_id;
	}
	/**
	 * @return the inster_id
	 */
	public String getInsterId() {
		// Read by all three interstitial builders in AdHelper, which fall back to
		// Constants.ADMOB_ID_INTERSTITIAL when it is null or empty.
		return inster_id;
	}
	/**
	 * @param inster_id the inster_id to set
	 */
	public void setInsterId(String inster_id) {
		this.inster_id = inster_id;
	}
	
	@Override
	public String toString() {
		// Lists every field; giftLayerPercent comes last rather than in declaration order.
		return "ConfigInfo [isShowAds=" + isShowAds + ",isShowGift=" + isShowGift + ", adsPercent=" + adsPercent + ", winLayerPercent=" + winLayerPercent + ", bannerPercent="  + bannerPercent
				+ ", loseLayerPercent=" + loseLayerPercent + ", homePercent=" + homePercent + ", pauseLayerPercent=" + pauseLayerPercent + ", banner_id=" + banner_id + ", inster_id=" + inster_id + ", giftLayerPercent=" + giftLayerPercent +"]";
	}

	
}
