/* Billing stand-in for the Ali TV SDK: the listener AliTvSdk.init takes; the channel calls none of it. */
package com.de.aligame.api;

public interface IAuthListener {
}
