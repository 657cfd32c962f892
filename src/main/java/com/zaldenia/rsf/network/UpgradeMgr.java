/*
 * Compares the installed app's version code with a number published on a web page and sets
 * Rsf.bUpgradeApplication from the result. checkVersionUpgrade runs VersionCheck on a new thread.
 * That task fetches the page text through getURLtoText, finds the marker, parses the number after
 * it and writes the results into the public fields.
 */
package com.zaldenia.rsf.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zaldenia.rsf.Rsf;
import com.zaldenia.rsf.util.DM;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import net.htmlparser.jericho.Source;

public class UpgradeMgr
{
	public Context MainContext = null;

	public String VERSION_PAGE = null;
	public Runnable VersionCheck = null;
	
	public int LATEST_VERSION = 0;
	public int CURRENT_VERSION = 0;
	
	public UpgradeMgr(Context context)
	{
		this.MainContext = context;

		VersionCheck = new Runnable()
		{
			@Override
			public void run()
			{
				// The page address can be overridden with the rsf.version.url system property.
				VERSION_PAGE = getURLtoText(System.getProperty("rsf.version.url", "http://versioncheck.example/ArticleRead.nhn?page=1%26menuid=12%26boardtype=L%26articleid=4%26referrerAllArticles=false"));
				
				if (VERSION_PAGE!=null && VERSION_PAGE.contains("RSF_VERSION_CODE"))
				{
					int str_idx = VERSION_PAGE.indexOf("RSF_VERSION_CODE");

					try
					{
			    		// If the package lookup fails, CURRENT_VERSION keeps its earlier value,
			    		// which starts at 0.
			    		PackageInfo pkg_info = MainContext.getPackageManager().getPackageInfo(MainContext.getPackageName(), 0);
			    		CURRENT_VERSION = pkg_info.versionCode;
			    		
			    		DM.i("CURRENT_VERSION:["+CURRENT_VERSION+"]");
			    	}
			    	catch(PackageManager.NameNotFoundException e)
			    	{
			    		e.printStackTrace();
			    	}

					DM.i("RSF_VERSION_CODE"+" / "+"str_idx:"+str_idx);
					// the version code is the run of digits after the marker and one separator
					// character; with no digits there, it reads as 0
					int num_end = str_idx+17;
					while (num_end < VERSION_PAGE.length() && Character.isDigit(VERSION_PAGE.charAt(num_end))) num_end++;
					// Example: the text "RSF_VERSION_CODE=12" yields 12. A digit run too long for
					// an int makes parseInt throw NumberFormatException, which is not caught here.
					LATEST_VERSION = num_end > str_idx+17 ? Integer.parseInt(VERSION_PAGE.substring(str_idx+17, num_end)) : 0;
					DM.i("LATEST_VERSION:["+LATEST_VERSION+"]");
					
					if (LATEST_VERSION>CURRENT_VERSION)
					{
						DM.e("업그레이드가 필요함");
						Rsf.bUpgradeApplication = true;
					}
					else
					{
						DM.i("업그레이드 불필요 함.");
						Rsf.bUpgradeApplication = false;
					}							
				}
				else
				{
					// A failed fetch or a missing marker resets all results, so no upgrade is
					// reported.
					DM.e("버전 획득 실패 !!!!");
					VERSION_PAGE = null;
					LATEST_VERSION = 0;
					CURRENT_VERSION = 0;
					Rsf.bUpgradeApplication = false;
				}				
			}
		};
	}
	
	public void checkVersionUpgrade()
	{
		// Results arrive asynchronously, so fields read right after this call may still hold old
		// values.
		Thread thread = new Thread(VersionCheck);
		thread.start();
	}

	/**
	 * Returns the page's extracted plain text, or null if the URL is malformed or reading fails.
	 * The text is turned into bytes in the page's detected encoding and then decoded as UTF-8.
	 */
	public String getURLtoText(String UrlString)
	{
		String content = null;

		try
		{
			Source source = new Source(new URL(UrlString));
			source.fullSequentialParse();
			content = source.getTextExtractor().toString();
			content = new String(content.getBytes(source.getEncoding()), "UTF-8");
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		return content;
	}	
}
