/*
 * Mutable bean that carries one payment order's identifiers, description, integer amount and
 * callback address between the caller, GHPayAgent and the payment callbacks. Every field has a
 * plain getter and setter with no validation, so unset strings stay null.
 */
package tv.norrorel.pay;

public class GHPayOrder {

	private String token;
	private String gameId;
	private String channelId;
	private String orderId;
	private String goodName;
	/**
	 * Held as an int with no unit or range checked here; it stays 0 until setAmount is called.
	 */
	private int amount;
	private String gameName;
	private String notifyURL;
	private String extra;

	public int getAmount() {
		return amount;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getExtra() {
		return extra;
	}

	public String getGameId() {
		return gameId;
	}

	public String getGameName() {
		return gameName;
	}

	public String getGoodName() {
		return goodName;
	}

	public String getNotifyURL() {
		return notifyURL;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getToken() {
		return token;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public void setNotifyURL(String notifyURL) {
		this.notifyURL = notifyURL;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
