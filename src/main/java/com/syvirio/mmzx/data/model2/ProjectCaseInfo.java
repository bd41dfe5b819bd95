/*
 * Write-only holder of an image, title and description for one project case. The setters fill it,
 * and toString is the only way its values come back out.
 */
package com.syvirio.mmzx.data.model2;

public class ProjectCaseInfo {

  String img;
  String title;
  String description;

  public void setImg(String img) {
    this.img = img;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public String toString() {
    return "ProjectCaseInfo{" +
        "img='" + img + '\'' +
        ", title='" + title + '\'' +
        ", description='" + description + '\'' +
        '}';
  }
}
