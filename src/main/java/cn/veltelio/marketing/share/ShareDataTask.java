/*
 * Fetches share data off the main thread: doInBackground passes the stored ShareData to
 * ShareHandler.getShareData, and onPostExecute forwards the result to deliverResult.
 */
package cn.veltelio.marketing.share;

import android.os.AsyncTask;

import cn.veltelio.marketing.share.domain.ShareData;

/*package*/class ShareDataTask extends AsyncTask<Void, Void,  ShareData> {
	
	private ShareData shareData;
	
	public  ShareDataTask(ShareData shareData){
		this.shareData = shareData;
	}

	protected ShareData  loadShareData(Void... voids) {
        ShareData  data = ShareHandler.getShareData(shareData);
        return data;
        
    }
	
	@Override
	protected void onPostExecute( ShareData data) {
		deliverResult(data);
	}
	
	/**
	 * Subclasses override this to receive the result; the default just calls AsyncTask's empty
	 * onPostExecute.
	 */
	protected void deliverResult( ShareData  data){
		super.onPostExecute(data);
	}

    @Override
    protected  ShareData  doInBackground(Void... voids) {
        return loadShareData(voids);
    }
}
