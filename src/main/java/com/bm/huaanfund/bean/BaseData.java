/*
 * Generic reply envelope holding a function code, a result code and message, and the rows of type
 * T in outputList.
 */
package com.bm.huaanfund.bean;

import java.io.Serializable;
import java.util.List;

public class BaseData<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public String z_funcCode;
    public String code;
    public String msg;
    public List<T> outputList;
}
