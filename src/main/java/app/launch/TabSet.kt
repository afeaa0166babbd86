/*
 * Observable model holding a fixed set of option tabs and a selected flag.
 */
package app.launch

import app.list.ObservableModel

class TabSet(vararg val tabs: OptionItem) : ObservableModel() {
    var selected = false
}
