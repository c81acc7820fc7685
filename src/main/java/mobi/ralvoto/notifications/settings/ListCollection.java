/*
 * Holds application list data as parallel name, icon and package lists, plus group titles and a
 * package-to-App map. addList replaces the lists with copies of the given ones; clear empties
 * every field and then sets it to null, so the instance cannot be filled again afterwards.
 */
package mobi.ralvoto.notifications.settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListCollection {

	public List groupKey = new ArrayList();

	public HashMap appMap = new HashMap();

	public List appNameList = new ArrayList();
	public List drawableList = new ArrayList();
	public List packgeList = new ArrayList();
	
	public void addList(List appNameList, List drawableList,	List packgeList, List groupKey, HashMap appMap) {
		this.appNameList.clear();
		this.appNameList.addAll(appNameList);
		
		this.drawableList.clear();
		this.drawableList.addAll(drawableList);
		
		this.packgeList.clear();
		this.packgeList.addAll(packgeList);
		
		this.groupKey.clear();
		this.groupKey.addAll(groupKey);
		
		// Unlike the lists, the map is merged rather than replaced, so entries for packages
		// missing from the new map stay.
		this.appMap.putAll(appMap);
	}
	
	public void clear(){
		if(appNameList!=null){
			this.appNameList.clear();
			appNameList = null;
		}
		
		if(drawableList!=null){
			this.drawableList.clear();
			drawableList = null;
		}
		
		if(packgeList!=null){
			this.packgeList.clear();
			packgeList = null;
		}
		
		if(groupKey!=null){
			this.groupKey.clear();
			groupKey = null;
		}
		
		if(appMap!=null){
			this.appMap.clear();
			appMap = null;
		}
	}
	

}
