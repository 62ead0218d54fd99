package com.bm.huaanfund.htttp;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bm.huaanfund.App;
import com.bm.huaanfund.bean.InputBean;
import com.bm.huaanfund.bean.SessionBean;
import com.bm.huaanfund.utils.AESUtils;
import com.edog.ELibrary;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// T 为返回值对象 <br>
public class GsonRequest<T> extends Request<T> {
    static {
        ELibrary.getLibrary().i1("NjYz");
    }

        private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Built per request. Both Date adapters are registered for the same type, and Gson keeps them
     * together, so reads use DateDeserializerUtils and writes use DateSerializerUtils. Map keys
     * that are objects are written as arrays of key/value pairs rather than through toString.
     */
    public Gson mGson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new DateDeserializerUtils())
            .registerTypeAdapter(Date.class, new DateSerializerUtils())
            .enableComplexMapKeySerialization()
            .setDateFormat(DateFormat.LONG).create();


    private final Class<?> mClass;

    private final Response.Listener<T> mListener;

    /**
     * Stays null when the constructor without params is used, so anything reading it must accept
     * null.
     */
    private Map<String, String> param = null;

    private String signKey;

    private String dynamicKey;

    private boolean isCheckVersion = false;

        private GsonRequest.OnResponseErrorListener onResponseErrorListener;
    private String body;

    /**
     * Instantiates a new gson request.
     *
     * @param context      <Context> get Context
     * @param isCheckData  <boolean> some data needs check then true
     * @param method       <int> standard for volley networking
     * @param url          <String> where the server is located
     * @param targetClass  <Class> class of T.class
     * @param listener     <Listener> listening successful portion
     * @param errorListener <ErrorListener> listening error portion
     */
    public GsonRequest(Context context, boolean isCheckData, int method,
                       String url, Class<T> targetClass, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        isCheckVersion = isCheckData;
        mClass = targetClass;
        mListener = listener;
        // Called last in both constructors, after every field is assigned.
        setTimeOut();
    }

    /**
     * Instantiates a new gson request.
     *
     * @param context      <Context> get Context
     * @param isCheckData  <boolean> some data needs check then true
     * @param method       <int> standard for volley networking
     * @param url          <String> where the server is located
     * @param params       <Map<String, String>>
     * @param targetClass  the target class
     * @param listener     <Response.Listener>
     * @param errorListener <Response.ErrorListener>
     */
    public GsonRequest(Context context, boolean isCheckData, int method,
                       String url, Map<String, String> params, Class<?> targetClass,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        isCheckVersion = isCheckData;
        param = params;
        // targetClass is Class<?> here, not Class<T>, so the compiler does not check that it
        // matches T.
        mClass = targetClass;
        mListener = listener;
        setTimeOut();
    }

    /**
     * Volley calls getHeaders, getParams, getBody and getBodyContentType on its network thread
     * while sending.
     */
    @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<String, String>();
        String body = getBodyString();
        headers.put("length", getStringLength(body));
        headers.put("sign", checkLocalMD5Sign(body));
        return headers;
    }

    /**
     * Gets the string length.
     *
     * @param strPar the str par
     * @return the string length
     */
        private String getStringLength(String strPar) {
        return String.valueOf(strPar.getBytes(UTF_8).length);
    }

    /**
     * Sets the timeout.
     */
        private void setTimeOut() {
        setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
    }

    /**
     * 重载父类获取参数的方法<br>
     *
     * @return <br>
     */
    @Override
        protected Map<String, String> getParams() throws AuthFailureError {
        return param;
    }

    /**
     * 处理返回信息<br>
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Volley runs parsing on a worker thread. The result is then handed to deliverResponse,
                // which must not be assumed to share that thread.
        String json = new String(response.data, UTF_8);
        if (isCheckVersion && !checkLocalMD5Sign(json).equals(response.headers.get("sign"))) {
            return Response.error(new ParseError(new Exception("sign")));
        }
        try {
            @SuppressWarnings("unchecked")
            T bean = (T) mGson.fromJson(json, mClass);
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Sets the on response error listener.
     *
     * @param listener the new on response error listener
     */
    public void setOnResponseErrorListener(
                        OnResponseErrorListener listener) {
        onResponseErrorListener = listener;
    }

    /**
     * Check local md5 sign.
     *
     * @param params the params
     * @return the string
     */
        private String checkLocalMD5Sign(String params) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((params + signKey).getBytes(UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : digest) {
                sign.append(String.format("%02x", b & 0xff));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Volley sends these bytes as the body for POST and PUT. Overriding this replaces the default
     * encoding of getParams.
     */
    @Override
        public byte[] getBody() throws AuthFailureError {
        return getBodyString().getBytes(UTF_8);
    }

    /**
     * The envelope is built once, so the sign in the headers covers the very bytes of the body.
     */
    private String getBodyString() throws AuthFailureError {
        if (body == null) {
            SessionBean session = App.sessionBean;
            signKey = session.signKey;
            dynamicKey = session.dynamicKey;
            Map<String, String> fields = param == null ? new HashMap<String, String>() : new HashMap<String, String>(param);
            InputBean<Object> input = new InputBean<Object>();
            input.z_timestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            if (fields.containsKey("z_funcCode")) {
                input.z_funcCode = fields.remove("z_funcCode");
            }
            String z_password = fields.remove("z_password");
            try {
                JSONObject envelope = new JSONObject(mGson.toJson(input));
                envelope.put("inputList", new JSONArray(setList(Collections.singletonList(fields))));
                body = appendJsonParams(envelope.toString(), session.sessionKey, z_password);
            } catch (Exception e) {
                throw new AuthFailureError(e.getMessage());
            }
        }
        return body;
    }

    /**
     * Append json params.
     *
     * @param json       the json
     * @param sessionKey the session key
     * @param z_password the z_password
     * @return the string
     */
    private String appendJsonParams(String json, String sessionKey,
                                                                        String z_password) {
        try {
            JSONObject envelope = new JSONObject(json);
            envelope.put("z_sessionKey", sessionKey);
            if (!TextUtils.isEmpty(z_password)) {
                envelope.put("z_password", AESUtils.encrypt(z_password, dynamicKey));
            }
            return envelope.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Must describe the bytes returned by getBody, because Volley sends it as the Content-Type
     * header.
     */
    @Override
        public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /**
     * 功能描述：请求成功，执行回调<br>
     *
     * @param response
     * @see Request#deliverResponse(java.lang.Object)
     */
    @Override
        protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * With Volley's default delivery, this and deliverResponse run on the main thread.
     */
    @Override
        public void deliverError(final VolleyError error) {
        if (onResponseErrorListener != null) {
            onResponseErrorListener.OnResponseError();
        }
        super.deliverError(error);
    }

    /**
     * 组json串
     *
     * @param map
     * @return
     * @throws Exception
     */
        private JSONObject setJosn(Map<String, String> map) throws Exception {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return json;
    }

    /**
     * Sets the list.
     *
     * @param list the list
     * @return the string
     * @throws Exception the exception
     */
        private String setList(List<Map<String, String>> list) throws Exception {
        JSONArray array = new JSONArray();
        for (Map<String, String> map : list) {
            array.put(setJosn(map));
        }
        return array.toString();
    }

    /**
     * Carries no arguments, so implementations learn only that an error response arrived.
     */
    public interface OnResponseErrorListener {
        /**
         * On response error.
         */
        void OnResponseError();
    }
}
