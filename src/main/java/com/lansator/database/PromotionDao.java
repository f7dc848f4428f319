/*
 * Wraps a single PromotionDao2 for the Promotion table, opening the database around each dao call
 * and closing it after. Unlike the news stores, getAll applies no ordering and there is no bulk
 * insert.
 */
package com.lansator.database;

import android.content.Context;

import com.lansator.sportsapp.model.Promotion;

import java.util.List;

/**
 * 推广数据库
 *
 */
public class PromotionDao{

	public PromotionDao() {
		super();
	}
	private static PromotionDao2 dao;
	
	public static PromotionDao instance;
	
	/**
	 * Only the first call creates the dao, from its context; later calls return the same wrapper.
	 */
	public static PromotionDao getInstance(Context context){
		if (instance == null) {
			instance = new PromotionDao();
			dao = new PromotionDao2(context);
		}
		return instance;
	}
	
	/**
	 * 更新
	 * @param p
	 */
	public void update(Promotion p) {
		dao.startWritableDatabase(false);
		dao.update(p);
		dao.closeDatabase(false);
	}
	
	/**
	 * 返回所有
	 * @return
	 */
	public List<Promotion> getAll(){
		List<Promotion > lstItem = null;
		dao.startReadableDatabase(false);
		lstItem = dao.queryList(null, null, null, null, null, null, null);
		dao.closeDatabase(false);	
		return lstItem;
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
		// Removes the row by key through the dao.
		dao.delete(id);
		dao.closeDatabase(false);		
	}
	
	/**
	 * 插入
	 * @param p
	 */
	public void insert(Promotion p){
		dao.startWritableDatabase(false);
		dao.insert(p);
		dao.closeDatabase(false);	
	}
}
