/*
 * Single-method callback that receives an activity result of type O.
 */
package app.activityresult

public fun interface ActivityResultCallback<O> {
  public fun onActivityResult(result:O)

}
