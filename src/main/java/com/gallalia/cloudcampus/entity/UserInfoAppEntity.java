/*
 * App tile for the user's app list. Equality and hashing use only id and name, so two entries with
 * the same id and name match even when icon, localResId or sort differ, and a HashSet keeps only
 * one of them.
 */
package com.gallalia.cloudcampus.entity;

/**
 * 我的应用实体
 * UserInfoAppEntity
 */
public class UserInfoAppEntity {
	public String id;             // 0 -- 表id
	public String name;           // 0 -- 名称
	public String icon;           // 0--图片
    public int localResId;// 本地资源;
    public String sort;//应用类型的id
    public String is_home;//编辑应用时使用，0：未选中，1：选中
    public String myapp;//是否为我的应用：0：不是，1：是

	public UserInfoAppEntity() {
		super();
	}

	/**
	 * Leaves sort, is_home and myapp null.
	 */
	public UserInfoAppEntity(String id, String name, String icon, int localResId) {
		this.id = id;
		this.name = name;
		this.icon = icon;
		this.localResId = localResId;
	}
	@Override
	public boolean equals(Object obj) {

		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;

		UserInfoAppEntity that = (UserInfoAppEntity) obj;

		// Null-safe, so two null ids count as equal.
		if (id != null ? !id.equals(that.id) : that.id != null) return false;
		return name != null ? name.equals(that.name) : that.name == null;

	}

	@Override
	public int hashCode() {
		int result = id != null ? id.hashCode() : 0;
		// Uses the usual 31 multiplier; a null id and a null name give a hash of 0.
		result = 31 * result + (name != null ? name.hashCode() : 0);
		return result;
	}
}
