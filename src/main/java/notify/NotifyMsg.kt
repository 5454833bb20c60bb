/*
 * Data holder for a notification's text, type, link, icon, package and button label.
 */
package notify

public data class NotifyMsg (
     var title: String?=null,
     var body: String?=null,
     var type:String?=null,
         var clickAction:String?=null,
    var url:String?=null,
    var icon:String?=null,
    var packageName: String? =null,
    val btnTxt: String? =null,

)
