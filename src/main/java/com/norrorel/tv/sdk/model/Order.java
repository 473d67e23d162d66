/*
 * Order is a plain mutable holder for one purchase order. Every text field starts as an empty
 * string rather than null, and the status starts at 1, so a new Order can be printed or read
 * before any setter runs. Nothing here validates or converts values; amount is kept as text
 * exactly as it was set.
 */
package com.norrorel.tv.sdk.model;

public final class Order {
	private String goodName = "";
	private String gameName = "";
	private String orderId = "";
	private String gameId = "";
	private String channelId = "";
	private String token = "";
	private String extra = "";
	private String amount = "";
	private String notifyURL = "";
	/**
	 * Default status for an order whose status was never set; only the number is stored here, and
	 * other code decides what each value means.
	 */
	private int status = 1;

	public final String getAmount() {
		return amount;
	}

	public final String getChannelId() {
		return channelId;
	}

	public final String getExtra() {
		return extra;
	}

	public final String getGameId() {
		return gameId;
	}

	public final String getGameName() {
		return gameName;
	}

	public final String getGoodName() {
		return goodName;
	}

	public final String getNotifyURL() {
		return notifyURL;
	}

	public final String getOrderId() {
		return orderId;
	}

	public final int getStatus() {
		return status;
	}

	public final String getToken() {
		return token;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

	public final void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public final void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public final void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public final void setNotifyURL(String notifyURL) {
		this.notifyURL = notifyURL;
	}

	public final void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	/**
	 * Lists every field except extra, so two orders that differ only in extra print the same text.
	 */
	public final String toString() {
		return "OrderInfo : [ goodName : " + this.goodName + " , gameName : "
				+ this.gameName + " , orderId : " + this.orderId
				+ ", gameId : " + this.gameId + ", channelId : " + this.channelId
				+ ", token : " + this.token + ", notifyURL : " + this.notifyURL
				+ ", amount : " + this.amount + ", status : " + this.status
				+ "]";
	}
}
