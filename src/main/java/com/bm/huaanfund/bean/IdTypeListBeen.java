/*
 * Response listing identity document types, each entry carrying an id, a display name and a type
 * id as strings.
 */
package com.bm.huaanfund.bean;

import com.edog.ELibrary;

import java.io.Serializable;
import java.util.List;

public class IdTypeListBeen extends BaseBean {
	private static final long serialVersionUID = -6399397341222128200L;
	public List<IdTypeBeen> detail;

	static {
		ELibrary.getLibrary().i1("NjI1");
	}
	
	/**
	 * Inner, non-static class, so entries keep a reference to the enclosing list bean.
	 */
	public class IdTypeBeen implements Serializable{
		private static final long serialVersionUID = 2090902122278023457L;
		public String baseInfoId;
		public String baseInfoName;
		public String baseTypeId;

		static {
			ELibrary.getLibrary().i1("MjM4");
		}

		@Override
		public String toString() {
			return null;
		}
		
	} 
	@Override
	public String toString() {
		return null;
	}

}
