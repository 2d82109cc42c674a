/*
 * Three ways a link can be handled: show RSS content, open in the app, or open in a browser.
 */
package net.mivorio.dev265111.app247844;

public enum LinkAction {
     SHOW_RSS_CONTENT,  OPEN_LINK_IN_APP,  OPEN_LINK_IN_BROWSER;
}
