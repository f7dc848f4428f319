/*
 * Stores articles in the NewsItem table, keyed by the mid column, through one shared NewsItemDao.
 * Each method opens the database around a single dao call and closes it, so compound methods
 * reopen it per step. insert stamps the current time as the read time, which deleteExpired
 * compares against its two-day limit.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.model.NewsItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 文章表
 */
public class NewsDbHelper{

	private static NewsItemDao dao;
	private static String tableName = "NewsItem";
	private static NewsDbHelper instance;
	
	/**
	 * The dao is created with the first caller's context; later calls reuse it and ignore theirs.
	 */
	public static NewsDbHelper getInstance(Context context){
		if (instance == null) {
			instance = new NewsDbHelper();
			dao = new NewsItemDao(context);
		}
		return instance;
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
	 * 更新
	 * @param p
	 */
	public void update(NewsItem p) {
		dao.startWritableDatabase(false);
		dao.update(p);
		dao.closeDatabase(false);
	}
	
	
	/**
	 * 返回所有
	 * @return
	 */
	public List<NewsItem> getAll(){
		List<NewsItem > lstItem = null;
		dao.startReadableDatabase(false);
		lstItem = dao.queryList(null, null, null, null, null, null, null);
		dao.closeDatabase(false);
		return lstItem;
	}
	
	/**
	 * 保存(已存在则先删除再插入)
	 * 
	 * @param item
	 */
	public void save(NewsItem item) {
		// An existing mid is deleted and reinserted, so save also resets its read time to now, at
		// the cost of three open-close cycles.
		if (!exists(item.getId())) {
			insert(item);
		}
		else {
			deleteById(item.getId());
			insert(item);
		}
	}
	
	/**
	 * 是否已存在
	 * @param mid
	 * @return
	 */
	public boolean exists(int mid) {
		String sql = "select * from " + tableName + " where mid = ?";
		dao.startReadableDatabase(false);
		boolean exist = dao.isExist(sql, new String[] { String.valueOf(mid) });
		dao.closeDatabase(false);
		return exist;
	}
	
	/**
	 * 根据key来删除
	 * @param id
	 */
	public void deleteById(int id){
		dao.startWritableDatabase(false);
		dao.delete(" mid=?", new String[]{String.valueOf(id)});
		dao.closeDatabase(false);		
	}
	/**
	 * 删除过期数据(阅读时间已过两天)
	 */
	public void deleteExpired() {
		List<NewsItem> items = getAll();
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (NewsItem item : items) {
			try {
				if (!AbStrUtil.isEmpty(item.getReadTimeStr())) {
					Date readTime = sFormat.parse(item.getReadTimeStr());// 获得阅读时间
					long readTimeInMillis = readTime.getTime();
					// Two days is 172,800,000 ms. An article read at time R is deleted once the
					// current time passes R plus that amount. Empty read times are skipped, and
					// unparsable ones are printed and skipped.
					Date readDate = new Date(readTimeInMillis + 1000 * 60 * 60 * 24 * 2);
					Date currDate = new Date();
					if(readDate.before(currDate)){
						deleteById(item.getId());
					}
					
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 插入
	 * @param p
	 */
	public void insert(NewsItem p){
		java.util.Date d = new java.util.Date();
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	// Overwrites any read time already on the item, so each row written by insert carries its
    	// insert time; updateAll and insertAll leave the field untouched.
    	p.setReadTimeStr(sdf.format(d));
		dao.startWritableDatabase(false);
		dao.insert(p);
		dao.closeDatabase(false);	
	}
	
	/**
	 * 更新列表
	 * @param items
	 */
	public void updateAll(List<NewsItem> items){
		dao.startWritableDatabase(false);
		dao.updateList(items);
		dao.closeDatabase(false);	
	}
	
	/**
	 * 获取踩赞的状态,无记录时为2
	 * @param mid
	 * @return
	 */
	public int getCaiOrZanState(int mid){
		int state = 2;
		dao.startReadableDatabase(false);
		List<NewsItem> items = dao.queryList(" mid = ?", new String[]{String.valueOf(mid)});
		// Only the first matching row is read; with no row, or a null list, the default 2 is
		// returned.
		if(items != null && items.size()>0)state = items.get(0).getHadCaiOrZan();
		dao.closeDatabase(false);
		return state;
	}
	
	/**
	 * 插入列表
	 * @param items
	 */
	public void insertAll(List<NewsItem> items){
		dao.startWritableDatabase(false);
		dao.insertList(items);
		dao.closeDatabase(false);
	}

	public void close(){
		dao.closeDatabase(false);
	}
	

}
