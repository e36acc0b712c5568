/*
 * Thin generic wrapper over an ArrayList that keeps duplicates; Remove deletes only the first
 * equal element and Contains tests membership by equals.
 */
package nl.zensatra.okapicommands.managers;

import java.util.ArrayList;
import java.util.List;

public class ListManager <T> {
	private List<T> list;
	
	public ListManager(){
		list = new ArrayList<T>();
	}
	
	public void Add(T object){
		list.add(object);
	}
	
	public void Remove(T object){
		list.remove(object);
	}
	
	public boolean Contains(T object){
    	if(list.contains(object))
    		return true;
    	return false;
    }
}
