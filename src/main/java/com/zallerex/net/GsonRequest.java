package com.zallerex.net;

import com.android.volley.d;
import com.android.volley.i;
import com.android.volley.j;
import com.android.volley.k;
import com.android.volley.l;
import com.android.volley.n;
import com.android.volley.p;
import com.android.volley.toolbox.h;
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
public class GsonRequest<T> extends l<T >{

	/**
	 * 解析中使用的{@link Gson}实例.
	 */
	private final Gson gson = new Gson();

	/** 解析用作的Class类型. */
	private final Class<T > clazz;

	/** 传递的请求参数 */
	private final Map<String, String> headers;

	/** Request请求成功的监听回调类. */
	private final n.b_2<T > listener;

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
	public GsonRequest(String url, Class<T > clazz, n.b_2<T > listener, n.a_2 errorListener) {
		// Method 0 and a null map, so o() falls back to the superclass result.
		this(0, url, clazz, null, listener, errorListener);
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
	 * @param headers
	 *            作为请求参数提交的键值对
	 *            
	 * @param listener
	 *            请求成功的回调
	 * @param errorListener
	 *            错误回调地址
	 */
	public GsonRequest(int method, String url, Class<T > clazz, Map<String, String> headers,
					   n.b_2<T > listener, n.a_2 errorListener) {
		super(method, url, errorListener);
		this.clazz = clazz;
		this.headers = headers;
		this.listener = listener;
	}
	
	/** 添加head,数据格式,userID */
	@Override
	public Map<String, String> j() throws com.android.volley.a_2 {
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
	public void a(p retryPolicy){
	// The argument is discarded; every call installs a new d with the same fixed values.
	super.a(new d (10000,1,1.0F));

	}

	@Override
	protected Map<String, String> o() throws com.android.volley.a_2 {
		// Returns the map passed to the constructor; when that was null, returns the superclass
		// result instead.
		return headers != null ? headers : super.o();
	}

	@Override
	protected void b(T  response) {
		listener.a(response);
	}

	/**缓存**/
	@Override
	public void b(com.android.volley.s volleyError) {
		// Only a j error with a non-null g() entry is answered from that entry, reparsed through
		// a(i) and handed to b(T); any other error goes to super.
		if (volleyError instanceof j) {
			com.android.volley.b_2.a_2 cacheEntry = g();
			if (cacheEntry != null) {
				//有缓存时改用缓存数据
				n<T> cacheResponseN = a(new i(cacheEntry.a,cacheEntry.f));
				b(cacheResponseN.a);
				return;
			}
		}
		super.b(volleyError);
	}

	@Override
	protected n<T > a(i response) {
		n<T > result;
		try {
			// Only encoding and JSON syntax failures become k results; other runtime exceptions
			// from parsing propagate.
			String json = new String(
					response.b,
					h.a(response.c));
			result = n.a(
					gson.fromJson(json, clazz),h.a(response));
		} catch (UnsupportedEncodingException e) {
			result = n.a(new k(e));
		} catch (JsonSyntaxException e) {
			result = n.a(new k(e));
		}
		return result;
	}
}
