/*
 * Keeps the matches a user follows in the MatchScoresItem table through one shared MatchScoresDao.
 * Each method opens the database, makes one dao call and closes it again. Methods that chain
 * calls, such as deleteExpired, therefore reopen it for every step. Rows are matched by the
 * MatchId column, and deleteExpired parses each stored match-time string to drop matches more than
 * two days past.
 */
package com.lansator.database;

import android.content.Context;

import com.ab.util.AbStrUtil;
import com.lansator.sportsapp.model.MatchScoresItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 关注数据库
 */
public class AttentionManager {

	public AttentionManager() {
		super();
	}
	private static final String tableName = "MatchScoresItem";//表名要和JavaBean对象名称一致
	private static MatchScoresDao dao;
	
	public static AttentionManager instance;
	
	/**
	 * The dao is built from the context of the first call only; later calls return the same
	 * instance and ignore their context.
	 */
	public static AttentionManager getInstance(Context context){
		if (instance == null) {
			instance = new AttentionManager();
			dao = new MatchScoresDao(context);
		}
		return instance;
	}
	
	/**
	 * 更新
	 * @param p
	 */
	public void update(MatchScoresItem p) {
		dao.startWritableDatabase(false);
		dao.update(p);
		dao.closeDatabase(false);
	}
	
	/**
	 * 返回所有
	 * @return
	 */
	public List<MatchScoresItem> getAll(){
		List<MatchScoresItem > lstItem = null;
		dao.startReadableDatabase(false);
		lstItem = dao.queryList(null, null, null, null, null, null, null);
		dao.closeDatabase(false);	
		return lstItem;
	}
	/**
	 * 删除关注过期数据(比赛时间已过两天)
	 */
	public void deleteExpired() {
		List<MatchScoresItem> items = getAll();
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (MatchScoresItem item : items) {
			try {
				if (!AbStrUtil.isEmpty(item.getMatchTimeStr())) {
					Date readTime = sFormat.parse(item.getMatchTimeStr());// 获得比赛时间
					long readTimeInMillis = readTime.getTime();
					// 1000*60*60*24*2 is 172,800,000 ms, two days, which still fits in an int. A
					// match stored with time T is deleted once the current time is later than T
					// plus that amount. An empty time string skips the item, and an unparsable one
					// is printed and skipped.
					Date readDate = new Date(readTimeInMillis + 1000 * 60 * 60 * 24 * 2);
					Date currDate = new Date();
					if(readDate.before(currDate)){
						deleteById((int)item.getMatchId());
					}
					
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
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
	 * 根据比赛id来删除
	 * @param id
	 */
	public void deleteById(final int id){
		dao.startWritableDatabase(false);
		dao.delete("MatchId=?", new String[]{String.valueOf(id)});
		dao.closeDatabase(false);		
	}
	
	/**
	 * 插入
	 * @param p
	 */
	public void insert(MatchScoresItem p){
		// setMatchTimeStr() runs only here; insertAll writes items with whatever match-time string
		// they already carry.
		p.setMatchTimeStr();
		dao.startWritableDatabase(false);
		dao.insert(p);
		dao.closeDatabase(false);	
	}
	
	/**
	 * 插入列表
	 * @param items
	 */
	public void insertAll(List<MatchScoresItem> items){
		dao.startWritableDatabase(false);
		dao.insertList(items);
		dao.closeDatabase(false);
	}
	/**
	 * 是否已经关注
	 * @param matchid
	 * @return
	 */
	public boolean exists(long matchid) {
		String sql = "select * from " + tableName + " where MatchId = ?";
		dao.startReadableDatabase(false);
		boolean exist = dao.isExist(sql, new String[] { String.valueOf(matchid) });
		dao.closeDatabase(false);
		return exist;
	} 
}
