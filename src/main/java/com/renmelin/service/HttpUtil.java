/*
 * Checks network availability and performs a form-encoded POST with Apache HttpClient, reading the
 * whole reply body into a byte array. isConnect also records whether a mobile connection has a
 * system proxy, and openUrl reads that flag, so isConnect must run before openUrl for the proxy to
 * be used, which is the order DataHandle follows.
 */
package com.renmelin.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUtil {
	// 开发时TAG
	private static String TAG = HttpUtil.class.getSimpleName();
	// 上下文
	private Context context = null;
	// 是否使用代理
	private boolean isProxy = false;
	
	public HttpUtil(Context context) {
		this.context = context;
	}
	
	/**
	 * 检验网络是否正常，移动网络下检测是否存在代理
	 * @return 网络是否正常
	 */
	public boolean isConnect() {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		boolean status = true;
		// Reset on every check so a proxy found earlier is not reused after moving to another
		// network type.
		isProxy = false;
		
		if (info != null) {
			String typeNameString = info.getTypeName();
			// Only a network whose type name is MOBILE, in any letter case, is checked for a
			// proxy, and a port of -1 means no proxy is set.
			if (typeNameString.toUpperCase().equals("MOBILE")) {
				String proxyHost = Proxy.getDefaultHost();
				int proxyPort = Proxy.getPort(context);
				if (proxyHost != null && proxyPort != -1) {
					isProxy = true; 
				}
			}
		}else{
			// No active network is the only case reported as unavailable.
			status = false;
		}
		return status;
	}
	
	/**
	 * 联网获取指定地址的内容。
	 * @param link_url 进行网络连接的URL地址
	 * @param postData Post请求的各项参数
	 * @return 返回网络连接请求的结果数据
	 */
	public byte[] openUrl(String link_url, List<NameValuePair> postData) {
		byte[] result = null;
		try {
			DefaultHttpClient httpClient = new DefaultHttpClient();
			
			if (isProxy) {
				String proxyHost = Proxy.getDefaultHost();
				int proxyPort = Proxy.getPort(context);
				
				// The proxy settings are read again here, so a proxy removed after isConnect
				// leaves the client on a direct route.
				if (proxyHost != null && proxyPort != -1) {
					HttpHost proxy = new HttpHost(proxyHost, proxyPort);
					httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
				}
			}
			
			HttpPost httpPost = new HttpPost(link_url);
			if (postData != null) {
				httpPost.setEntity(new UrlEncodedFormEntity(postData, "UTF-8"));
			}
			
			HttpResponse response = httpClient.execute(httpPost);
			int response_code = response.getStatusLine().getStatusCode();
			
			// Only a 200 status yields bytes; any other status, or any exception, returns null.
			if (response_code == HttpStatus.SC_OK) {
				InputStream input = response.getEntity().getContent();
				
				ByteArrayOutputStream httpbaos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int readLen = 0;
				// Reads in 1024-byte chunks until read returns -1; a read of 0 would also end the
				// loop.
				while ((readLen = input.read(buffer)) > 0) {
					httpbaos.write(buffer, 0, readLen);
				}
				result = httpbaos.toByteArray();
				input.close();
			}
			// A new client is created for each call and its connection manager shut down
			// afterwards.
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			Log.e(TAG, "Exception:"+e.getMessage());
			e.printStackTrace();
		}
		
		return result;
	}
	
}
