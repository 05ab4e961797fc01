package com.zallerex.net;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zallerex.utils.AppConstants;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用的自由类型的请求
 * 
 */
public class GsonRequest<T> extends Request<T >{

	/**
	 * 解析中使用的{@link Gson}实例.
	 */
	private final Gson gson = new Gson();

	/** 解析用作的Class类型. */
	private final Class<T > clazz;

	/** 传递的请求参数 */
	private final Map<String, String> params;

	/** Request请求成功的监听回调类. */
	private final Response.Listener<T > listener;

	/**
	 * 使用传递的 GET 参数来构建一个请求.
	 * 
	 * @param url
	 *            完整的栗子 "http://my-api/endpoint?param1=p1&param2=p2"
	 * @param clazz
	 *            用作解析的类
	 * @param listener
	 *            返回序列化后的自由类型
	 * @param errorListener
	 *            中途遇到的报错
	 */
	public GsonRequest(String url, Class<T > clazz, Response.Listener<T > listener, Response.ErrorListener errorListener) {
		// GET and a null map, so getParams() falls back to the superclass result.
		this(Method.GET, url, clazz, null, listener, errorListener);
	}

	
	/**
	 * 构建一个可用已传递的参数来定制方法的 Gson 请求
	 * 
	 * @param method
	 *            HTTP 方法
	 * @param url
	 *            请求的URL
	 * @param clazz
	 *            作为解析的类
	 * @param params
	 *            作为请求参数提交的键值对
	 *            
	 * @param listener
	 *            请求成功的回调
	 * @param errorListener
	 *            错误回调地址
	 */
	public GsonRequest(int method, String url, Class<T > clazz, Map<String, String> params,
					   Response.Listener<T > listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.params = params;
		this.listener = listener;
	}
	
	/** 添加head,数据格式,userID */
	@Override
	public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
		// A new map on every call: token and userId are read from AppConstants each time, and the
		// map given to the constructor is not used here.
		Map<String,String> headers = new HashMap<String,String>();
		headers.put("Charset", "UTF-8");
		headers.put("token", AppConstants.token);
		headers.put("userId", AppConstants.userId);

		return headers;
	}
	
	/** 设置超时相关 */     
	@Override
	public Request<?> setRetryPolicy(RetryPolicy retryPolicy){
	// The argument is discarded; every call installs a new DefaultRetryPolicy with the same fixed values.
	return super.setRetryPolicy(new DefaultRetryPolicy (10000,1,1.0F));

	}

	@Override
	protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
		// Returns the map passed to the constructor; when that was null, returns the superclass
		// result instead.
		return params != null ? params : super.getParams();
	}

	@Override
	protected void deliverResponse(T  response) {
		listener.onResponse(response);
	}

	/**缓存**/
	@Override
	public void deliverError(com.android.volley.VolleyError volleyError) {
		// Only a NoConnectionError with a non-null getCacheEntry() whose body still parses is answered
		// from that entry, reparsed through parseNetworkResponse and handed to deliverResponse; any
		// other error goes to super.
		if (volleyError instanceof NoConnectionError) {
			com.android.volley.Cache.Entry cacheEntry = getCacheEntry();
			if (cacheEntry != null) {
				//有缓存时改用缓存数据
				Response<T> cacheResponse = parseNetworkResponse(new NetworkResponse(cacheEntry.data,cacheEntry.responseHeaders));
				if (cacheResponse.isSuccess()) {
					deliverResponse(cacheResponse.result);
					return;
				}
			}
		}
		super.deliverError(volleyError);
	}

	@Override
	protected Response<T > parseNetworkResponse(NetworkResponse response) {
		Response<T > result;
		try {
			// Only encoding and JSON syntax failures become ParseError results; other runtime exceptions
			// from parsing propagate.
			String json = new String(
					response.data,
					HttpHeaderParser.parseCharset(response.headers));
			result = Response.success(
					gson.fromJson(json, clazz),HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			result = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			result = Response.error(new ParseError(e));
		}
		return result;
	}
}
