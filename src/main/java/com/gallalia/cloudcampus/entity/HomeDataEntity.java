/*
 * Home screen response: six lists of inner-class items (circles, notices, recent activities,
 * recommendations, apps and scroll images) plus one image set. Circle, TuiInfo and ActivityInfo
 * each flatten several item kinds into one class, with c_, a_ and n_ field groups and a type field
 * that names which group an item uses. All inner classes are non-static, so each instance is bound
 * to an outer HomeDataEntity.
 */
package com.gallalia.cloudcampus.entity;

import java.util.List;

/**
 * 首页数据响应JavaBean
 *
 */
public class HomeDataEntity {
	public List<Circle> circle;//        |  1 -- 圈子推荐
	public List<MsgInfo> msg;//        |  1 -- 搜索框下的通知
	public List<ActivityInfo> activity;//   | 1 -- 最近参与的活动
	public List<TuiInfo> tui;//      |  1 -- 推荐列表
	public List<AppInfo> app;//       | 1 -- 应用列表
	public List<PicInfo> pic;//    |  1 -- 图片滚动

	/**
	 * A single object rather than a list, unlike the six fields above it.
	 */
	public ImageInfo img;//     2 -- 返回所有需要用到的图片
	public class MsgInfo{
		public String title;//    |      1 -- 标题
		public String url; //   |       1 -- 跳转url
		public String res_id;//
		public String type;// |  0 -- 类型
	}

	public class ImageInfo{
		public String icon1;//   |     2 -- logo
		public String icon2;//   |    2 -- 发布按钮
	}
	/**
	 * type is a string, so test it with equals, for example "1" for the a_ fields, never with ==.
	 */
	public class Circle{
		public String title;//       |    1 -- 标题
		public String url;//       |    1 -- 跳转url
		public String icon;//     |     1 -- 图标
		public String pic;//  |     2 -- 圈子头像
		public String type;//        |     0 -- 类型
		public String id;//         0 |    类型id

		public String create_date;//  |       -- 时间
		public String c_title;//      类型为0时显示
		public String c_theme_count;//  |    类型为0时显示
		public String c_describe;//   |     类型为0时显示
		public String c_is_bao;//   |    类型为0时显示

		public String a_title;//         |   类型为1时显示
		public String a_url;//    |        类型为1时显示
		public String a_signup_num;// |        类型为1时显示
		public String a_start_time;//  |       类型为1时显示
		public String a_comment_url;//  |      类型为1时显示

		public String n_title;//     类型为2 时显示
		public String n_url;//    类型为2 时显示
		public String n_view;//   类型为2 时显示
		public String n_is_ban;// |   类型为2 时显示
		public String n_comment_url;//类型为2 时显示
		public String n_comment_count;//            类型为2 时显示
		public String link;
		public String a_is_end;// |   类型为1时显示
		public String a_total_num;//     | 类型为1时显示
	}
	public class AppInfo{
		public String id;//id
		public String name;
		public String icon;
		public String describe;
		public String sort;
		public String is_home;//编辑应用时使用，0：未选中，1：选中
		public String thumbnail_icon;//图标小图，iOS专用字段
		public String myapp;//是否为我的应用
		/**
		 * Leaves every field null.
		 */
		public AppInfo() {
			super();
		}
		/**
		 * Sets id and icon and fixes name to the label "编辑应用" (edit apps). describe, sort, is_home
		 * and myapp stay null, so code reading those fields must handle null.
		 */
		public AppInfo(String id, String icon) {
			super();
			this.id = id;
			this.icon = icon;
			this.name = "编辑应用";
		}

	}
	/**
	 * Holds link, url and res_id as separate targets alongside src and thumbnail_src.
	 */
	public class PicInfo{
		public String id;// |   1 -- id号
		public String src;// |   1 -- 图片
		public String link;// |   1 -- 点击跳转链接
		public String title;// |  0 -- 指定显示何类标题
		public String url;// |   0 -- H5页面
		public String res_id;// |    0 -- 资源id
		public String is_bao;// |  |  圈子在广告中是否是热门圈子
		public String comment_url;
		public String thumbnail_src;
	}
	/**
	 * Declares the same 25 fields as Circle in a different order. Because it is a separate type,
	 * an item cannot be passed to Circle-typed code without copying.
	 */
	public class TuiInfo{
		public String id;//主键
		public String title;//
		public String url;//
		public String link;//
		public String icon;//
		public String type;//
		public String create_date;//
		public String pic;//
		public String c_title;
		public String c_theme_count;
		public String c_describe;
		public String c_is_bao;//
		public String a_title;
		public String a_url;
		public String a_start_time;
		public String a_total_num;
		public String a_signup_num;
		public String a_is_end;//
		public String a_comment_url;//
		public String n_title;//
		public String n_url;
		public String n_is_ban;
		public String n_comment_url;
		public String n_comment_count;
		public String n_view;//
	}
	/**
	 * Has the same field groups as Circle minus link, 24 fields in all. Its type uses words such
	 * as circle or news instead of digits.
	 */
	public class ActivityInfo{
		public String create_date;//  1 -- 时间
		public String type;//       1 -- 类型(circle：圈子；news:新闻;activity:活动)
		public String id;//         0 |    类型id
		public String title;//     1 -- 标题
		public String url;// |    1 -- 跳转url
		public String icon;//      | 1 -- 图标
		public String pic;//|       2 -- 圈子图片
		public String c_is_bao;//    | 2 -- 默认为0,表示否，1表示是
		public String c_title;//    |     类型为circle时显示
		public String c_theme_count;//  | 类型为circle时显示
		public String c_describe;//   |  类型为circle时显示

		public String a_title;//    |      类型为activity时显示
		public String a_url;//  |   类型为activity时显示
		public String a_signup_num;//  | 类型为activity时显示
		public String a_start_time;//  |  类型为activity时显示
		public String a_comment_url;//  | 类型为activity时显示
		public String a_is_end;
		public String a_total_num;

		public String n_title;//    |       类型为news时显示
		public String n_url;//  |   类型为news时显示
		public String n_view;/// |    类型为news时显示
		public String n_is_ban;//   | 类型为news时显示
		public String n_comment_url;//  | 类型为news时显示
		public String n_comment_count;// |   类型为news时显示
	}
}
