/*
 * Adds no fields and carries only the LessonItemBase properties.
 */
package api.model.lesson

class PlaceholderScreen: LessonItemBase() {

}
