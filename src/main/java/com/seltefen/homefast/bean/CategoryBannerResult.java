/*
 * BaseResult holding a list of CategoryBanner entries. Each entry has two int ids, an int type, an
 * image String and a time String, with plain accessors.
 */
package com.seltefen.homefast.bean;

import java.util.List;

public class CategoryBannerResult extends BaseResult {

	/**
	 * Null until set; callers must check before iterating.
	 */
	private List<CategoryBanner> data;

	public List<CategoryBanner> getData() {
		return data;
	}

	public void setData(List<CategoryBanner> data) {
		this.data = data;
	}

	public static class CategoryBanner {
		private int trea_img_id;
		private String treatise_img;
		private int treatise_id;
		/**
		 * A raw int; no meanings for its values are defined in the shown code.
		 */
		private int type;
		/**
		 * Kept as text; no parsing or time-zone handling happens here.
		 */
		private String treatise_time;

		public int getTrea_img_id() {
			return trea_img_id;
		}

		public void setTrea_img_id(int trea_img_id) {
			this.trea_img_id = trea_img_id;
		}

		public String getTreatise_img() {
			return treatise_img;
		}

		public void setTreatise_img(String treatise_img) {
			this.treatise_img = treatise_img;
		}

		public int getTreatise_id() {
			return treatise_id;
		}

		public void setTreatise_id(int treatise_id) {
			this.treatise_id = treatise_id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getTreatise_time() {
			return treatise_time;
		}

		public void setTreatise_time(String treatise_time) {
			this.treatise_time = treatise_time;
		}
	}
}
