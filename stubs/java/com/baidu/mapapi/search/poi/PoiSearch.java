// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu map SDK, not served): only named as the
// type of an unused field.
package com.baidu.mapapi.search.poi;

/**
 * Has no members, unlike the SDK's PoiSearch, which is made with newInstance() and runs place
 * searches.
 */
public class PoiSearch {
}
