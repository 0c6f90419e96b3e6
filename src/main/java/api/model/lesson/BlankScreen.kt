/*
 * Lesson item that adds no fields beyond those inherited from LessonItemBase.
 */
package api.model.lesson

class BlankScreen : LessonItemBase() {

}
