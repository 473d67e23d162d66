/*
 * Wraps a set of form-encoded HTTP POST calls to one remote service for recording app starts and
 * payments, saving and loading save data and scores, and reading rankings. A single shared
 * instance is built from a Context, and its constructor fills four static credential fields from
 * the device identifier and two manifest metadata values. getParams sends those four values with
 * every request. Each public call goes through openUrl, which delegates to HttpUtil and keeps the
 * last reply text in receiveString, then parses the JSON reply, treating Result 0 as success and
 * reading the payload from Description.
 */
package com.renmelin.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataHandle {
	
	private static final String TAG = DataHandle.class.getSimpleName();
	
	// 服务地址
	private static final String SERVICEURL = "https://sdk.dataservice.example/HttpDataService/HttpService/";
	
	/**
	 * Shared request credentials, filled once by init() when the single instance is built and sent
	 * as the first four form fields of every call.
	 */
	private static String account = "";
	private static String appId = "";
	private static String fid = "";
	private static String userToken = "";
	
	private static DataHandle dataHandle = null;
	
	/**
	 * Text of the last reply, or a status message set by openUrl; getReceiveString and
	 * getReceiveCode read it, so it reflects only the most recent call.
	 */
	private String receiveString = "";
	// 上下文
	private Context context = null;
	// 联网类
	private HttpUtil httpUtil = null;
	
	// 错误码
	public static final int SUCCESS = 0;
	/**
	 * Code values for the Result field; the calls below compare Result with the literal 0, and
	 * PARSEFAIL matches the -1 that getReceiveCode returns when the last reply is not parseable
	 * JSON.
	 */
	public static final int PARAMERROR = 1;
	public static final int AUTHENTICATIONFAILED = 2;
	public static final int ACCOUNTERROR = 3;
	public static final int EMPTYDATA = 4;
	public static final int SERVERERROR = 5;
	public static final int PARSEFAIL = -1;
	
	// 私有构造函数
	private DataHandle(Context context) {
		this.context = context;
		httpUtil = new HttpUtil(context);
		// init() runs inside the constructor, so the credentials are set before any request can be
		// made through the returned instance.
		init();
	}
	
	/**
	 * 获取本类实例对象
	 * @param context 活动上下文
	 * @return 本类实例对象
	 */
	public static DataHandle getInstance(Context context) {
		// Lazily creates the single instance; a Context passed on later calls is ignored, so the
		// first caller's Context is the one used for networking and metadata lookups.
		if (dataHandle == null) {
			dataHandle = new DataHandle(context);
		}
		return dataHandle;
	}
	
	/*
	 * 获取Post请求参数
	 */
	private List<NameValuePair> getParams() {
		// Builds a fresh list on each call so the per-call fields that RecordPayInfo, SaveAppData
		// and the others append do not carry over into later requests.
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("appId",appId));
		nameValuePairs.add(new BasicNameValuePair("account",account));
		nameValuePairs.add(new BasicNameValuePair("fid",fid));
		nameValuePairs.add(new BasicNameValuePair("userToken",userToken));
		return nameValuePairs;
	}
	
	/**
	 * 打开指定的URL地址
	 * @param link_url 进行网络连接的URL地址
	 * @param postData Post请求的各项参数
	 * @return 返回网络连接请求的结果数据
	 */
	private byte[] openUrl(String link_url, List<NameValuePair> postData) {
		byte[] result = null;
		// With no active network the request is skipped and the message bytes are returned instead
		// of null, so callers go on to parse this text, which is not a JSON object, and end with a
		// JSONException rather than a false or null result.
		if (httpUtil.isConnect()) {
			result = httpUtil.openUrl(link_url, postData);
			if (result != null) {
				// Decoded with the platform default charset, the same decoding each caller uses
				// before parsing.
				receiveString = new String(result);
			}else{
				// A failed request leaves result null, so callers skip parsing and return their
				// default value, while receiveString holds the literal text null for
				// getReceiveCode.
				receiveString = "null";
			}
		}else{
			receiveString = "The network unavailable";
			result = receiveString.getBytes();
		}
		return result;
	}
	
	public boolean isConnect() {
		return httpUtil.isConnect();
	}
	
	/**
	 * 提交用户进入游戏的记录。
	 * @return 是否提交成功
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public boolean AppStart() throws DataNetException, JSONException {
		// Sends only the four shared fields; it returns true only for Result 0 with a Description
		// ending in Success, throws DataNetException for any other Result, and returns false when
		// no bytes came back.
		String url = SERVICEURL+"RecordStartInfo";
		byte[] rs = openUrl(url, getParams());
		boolean b = false;
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0) {
				b = jsonObject.getString("Description").endsWith("Success");
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		return b;
	}
	
	/**
	 * 提交计费信息到SDK后台服务
	 * @param fee 费用
	 * @return 是否提交成功
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public boolean RecordPayInfo(int fee) throws DataNetException, JSONException {
		String url = SERVICEURL+"RecordPayInfo";
		List<NameValuePair> nameValuePairs = getParams();
		// The fee field is appended after the four shared fields, and the reply is judged exactly
		// as in AppStart.
		nameValuePairs.add(new BasicNameValuePair("fee",String.valueOf(fee)));
		byte[] rs = openUrl(url, nameValuePairs);
		boolean b = false;
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0) {
				b = jsonObject.getString("Description").endsWith("Success");
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		return b;
	}
	
	/**
	 * 保存游戏的存档数据，服务器将会根据用户标识与存档数据的类型保存该用户指定类型的存档数据。
	 * @param type 存档的类型
	 * @param data 存档的数据
	 * @return 是否提交成功
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public boolean SaveAppData(int type, String data) throws DataNetException, JSONException {
		String url = SERVICEURL+"SaveAppData";
		List<NameValuePair> nameValuePairs = getParams();
		nameValuePairs.add(new BasicNameValuePair("type",String.valueOf(type)));
		// data is sent as an ordinary form field, so HttpUtil's UTF-8 form encoding carries any
		// characters it contains.
		nameValuePairs.add(new BasicNameValuePair("data",data));
		byte[] rs = openUrl(url, nameValuePairs);
		boolean b = false;
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0) {
				b = jsonObject.getString("Description").endsWith("Success");
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		return b;
	}
	
	/**
	 * 拉取游戏的存档数据，服务器将会根据用户标识与存档数据的类型返回该用户指定类型的存档数据。
	 * @param type 存档的类型
	 * @return 服务器返回的存档数据
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public String LoadAppData(int type) throws DataNetException, JSONException {
		String url = SERVICEURL+"LoadAppData";
		List<NameValuePair> nameValuePairs = getParams();
		nameValuePairs.add(new BasicNameValuePair("type",String.valueOf(type)));
		byte[] rs = openUrl(url, nameValuePairs);
		// Starts empty so a null reply yields an empty string; with Result 0 the whole Description
		// text is returned as the save data.
		String result = "";
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0 ) {
				result = jsonObject.getString("Description");
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		return result;
	}
	
	/**
	 * 保存分数，服务器将会根据用户标识与积分的类型保存该用户指定类型的积分
	 * @param type 分数的类型
	 * @param score 要保存的分数数值
	 * @param isAppend 是否为累计分数
	 * @return 是否提交成功
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public boolean SaveScore(int type, int score, boolean isAppend) throws DataNetException, JSONException {
		String url = SERVICEURL+"SaveScore";
		List<NameValuePair> nameValuePairs = getParams();
		nameValuePairs.add(new BasicNameValuePair("type",String.valueOf(type)));
		nameValuePairs.add(new BasicNameValuePair("score",String.valueOf(score)));
		// isAppend travels as the text true or false.
		nameValuePairs.add(new BasicNameValuePair("append",String.valueOf(isAppend)));
		byte[] rs = openUrl(url, nameValuePairs);
		boolean b = false;
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0) {
				b = jsonObject.getString("Description").endsWith("Success");
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		return b;
	}
	
	/**
	 * 获取指定类型的排行信息，服务器将会根据排行类型返回排行信息
	 * @param type 积分类型
	 * @param getNum 请求获取的排行信息数量
	 * @return 返回指定类型的排行信息列表
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public String[][] GetScoreList(int type, int getNum) throws DataNetException, JSONException {
		String url = SERVICEURL+"GetScoreList";
		List<NameValuePair> nameValuePairs = getParams();
		nameValuePairs.add(new BasicNameValuePair("type",String.valueOf(type)));
		nameValuePairs.add(new BasicNameValuePair("num",String.valueOf(getNum)));
		byte[] rs = openUrl(url, nameValuePairs);
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			if (jsonObject.getInt("Result") == 0) {
				// Description holds a JSON array written as a string, so it is parsed a second
				// time; each element becomes a two-cell row, e.g. {"NickName":"a","Score":12}
				// becomes {"a","12"}, and an empty array gives a zero-length result.
				String desString = jsonObject.getString("Description");
				JSONArray array = new JSONArray(desString);
				String[][] result = new String[array.length()][2];
				for (int i = 0 ; i < array.length(); i ++) {
					JSONObject scoreObject = array.getJSONObject(i);
					result[i][0] = scoreObject.getString("NickName");
					result[i][1] = String.valueOf(scoreObject.getInt("Score"));
				}
				return result;
			}else{
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
		}
		// Reached only when the request returned no bytes.
		return null;
	}
	
	/**
	 * 获取指定类型的排行信息，服务器将会根据排行类型返回排行信息(Unity专用)
	 * @param type 积分类型
	 * @param getNum 请求获取的排行信息数量
	 * @return 返回指定类型的排行信息列表
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public UnityArray[] GetScoreListForUnity(int type, int getNum) throws DataNetException, JSONException {
		// Wraps each two-cell row from GetScoreList in a UnityArray, keeping the order; a null
		// from GetScoreList passes through as null.
		String[][] strings = GetScoreList(type, getNum);
		if (strings != null) {
			UnityArray[] unityArrays = new UnityArray[strings.length];
			for (int i = 0 ; i < strings.length; i ++) {
				unityArrays[i] = new UnityArray(strings[i]);
			}
			return unityArrays;
		}
		return null;
	}
	
	/**
	 * 获取玩家的指定类型的排行和分数，服务器将会根据排行类型返回玩家的排行和分数。
	 * @param type 积分类型
	 * @return String[0] – String.valueOf(Rank); String[1] – String.valueOf(Score);
	 * @throws DataNetException SDK后台服务异常
	 * @throws JSONException 通信过程中数据解析异常
	 */
	public String[] GetRankAndScore(int type) throws DataNetException, JSONException {
		String url = SERVICEURL+"GetRankAndScore";
		List<NameValuePair> nameValuePairs = getParams();
		nameValuePairs.add(new BasicNameValuePair("type",String.valueOf(type)));
		byte[] rs = openUrl(url, nameValuePairs);
		String[] strings = null;
		if (rs != null) {
			JSONObject jsonObject = new JSONObject(new String(rs));
			// Here the Result check comes before reading Description, which is parsed as a nested
			// JSON object holding Rank and Score, e.g. {"Rank":3,"Score":90} gives {"3","90"}.
			if (jsonObject.getInt("Result") != 0 ) {
				throw new DataNetException("HTTP DATA SERVICE Exception");
			}
			String description = jsonObject.getString("Description");
			JSONObject rsObject = new JSONObject(description);
			strings = new String[]{String.valueOf(rsObject.getInt("Rank")),String.valueOf(rsObject.getInt("Score"))};
		}
		return strings;
	}
	
	// 获取最后一次Http服务器返回的数据
	public String getReceiveString() {
		return receiveString;
	}
	
	// 获取最后一次Http服务器返回的错误码
	public int getReceiveCode() throws DataNetException {
		// Reparses the last reply text; when it is not JSON, such as the no-network message or the
		// text null, the exception is caught and -1 is returned, the same value as PARSEFAIL.
		int code = -1;
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(receiveString);
			code = jsonObject.getInt("Result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}
	
	/*
	 * 初始化数据方法
	 */
	private void init() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The device identifier becomes the account field and, together with the app id, is the
		// input to encryptAppCode for userToken, so those two must be set first.
		account = tm.getDeviceId();
		// The appid: and fid: prefixes are stripped, so a metadata value of appid:123 is sent as
		// 123.
		appId = GetKEY("SERVICE_APPID").replace("appid:", "");
		fid = GetKEY("SERVICE_FID").replace("fid:", "");
		userToken = encryptAppCode(account, appId);
	}
	
	/*
	 * 加密方法
	 */
	private static String encryptAppCode(String key, String appcode)
    {
		String encrypted_content = "";
        try {
			// Any failure inside EncryptToolkit is caught, which leaves the token as an empty
			// string.
			encrypted_content = EncryptToolkit.encrypt(key, appcode);
		} catch (Exception e) {
			e.printStackTrace();
		}
        return encrypted_content;
	}
	
	/*
	 * 获取元数据中指定键的值
	 */
	private String GetKEY(String KeyName) {
		// The fixed default is returned only when the package lookup itself throws.
		String value = "0000";
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);  
			value = info.metaData.getString(KeyName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
