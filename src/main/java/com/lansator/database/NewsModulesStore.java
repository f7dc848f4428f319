/*
 * Keeps news columns in the NewsModules table through one shared NewsModulesDao. Each row has a
 * selected flag of 1 or 0 and an orderid that getAll, getSelected and getUnselected sort by. Each
 * method opens the database around one dao call and closes it again.
 */
package com.lansator.database;

import android.content.Context;

import com.lansator.sportsapp.model.NewsModules;

import java.util.List;

/**
 * 新闻专栏
 */
public class NewsModulesStore {

	private static NewsModulesDao dao;
	
	public static NewsModulesStore instance;
	
	/**
	 * The first caller's context builds the dao; every later call returns the same store.
	 */
	public static NewsModulesStore getInstance(Context context){
		if (instance == null) {
			instance = new NewsModulesStore();
			dao = new NewsModulesDao(context);
		}
		return instance;
	}
	
	/**
	 * 更新
	 * @param p
	 */
	public void update(NewsModules p) {
		dao.startWritableDatabase(false);
		dao.update(p);
		dao.closeDatabase(false);
	}
	
	/**
	 * 返回所有
	 * @return
	 */
	public List<NewsModules> getAll(){
		List<NewsModules > lstItem = null;
		dao.startReadableDatabase(false);
		lstItem = dao.queryList(null, null, null, null, null, "orderid", null);
		dao.closeDatabase(false);	
		return lstItem;
	}
	
	/**
	 * 插入
	 * @param p
	 */
	public void insert(NewsModules p){
		dao.startWritableDatabase(false);
		dao.insert(p);
		dao.closeDatabase(false);	
	}
	
	/**
	 * 插入列表
	 * @param items
	 */
	public void insertAll(List<NewsModules> items){
		dao.startWritableDatabase(false);
		dao.insertList(items);
		dao.closeDatabase(false);
	}
	
	/**
	 * 清空数据库
	 */
	public void clearAll(){
		dao.startWritableDatabase(false);
		dao.deleteAll();
		dao.closeDatabase(false);
	}
	
	/**
	 * 根据key来删除
	 * @param id
	 */
	public void deleteById(final int id){
		dao.startWritableDatabase(false);
		// Removes by key through the dao rather than by a column condition.
		dao.delete(id);
		dao.closeDatabase(false);		
	}
	
	/**
	 * 获得被选中的
	 * @return
	 */
	public List<NewsModules> getSelected(){
		List<NewsModules> res = null;
		dao.startReadableDatabase(false);
		res = dao.queryList(null, " selected = 1", null, null, null, "orderid", null);
		dao.closeDatabase(false);
		return res;
	}
	
	/**
	 * 按列表顺序标记为选中并插入
	 * @param items
	 */
	public void saveSelected(List<NewsModules> items){
		for(int i = 0; i < items.size(); i++){
			NewsModules item = items.get(i);
			item.setOrderId(i);
			item.setSelected(1);
		}
		insertAll(items);
	}
	
	/**
	 * 获得没被选中的
	 * @return
	 */
	public List<NewsModules> getUnselected(){
		List<NewsModules> res = null;
		dao.startReadableDatabase(false);
		res = dao.queryList(null, " selected = 0", null, null, null, "orderid", null);
		dao.closeDatabase(false);
		return res;
	}
	
	/**
	 * 按列表顺序标记为未选中并插入
	 * @param items
	 */
	public void saveUnselected(List<NewsModules> items){
		// Each item's index becomes its orderid and selected is set to 0; for [A, B] that gives 0
		// and 1, and getUnselected returns A then B. The list is inserted as is, with no rows
		// removed first.
		for(int i = 0; i < items.size(); i++){
			NewsModules item = items.get(i);
			item.setOrderId(i);
			item.setSelected(0);
		}
		insertAll(items);
	}
}
