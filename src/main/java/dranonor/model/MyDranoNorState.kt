/*
 * ObservableModel wrapping one MyDranoNorItem, used as the success result payload.
 */
package dranonor.model

import app.list.ObservableModel

class MyDranoNorState(val myDranoNorItem: MyDranoNorItem) : ObservableModel()
