/*
 * Holds one entry's Title, Content, Img, Url and Experts strings, a boxed IsTop flag, a PostTime
 * Date and a long Id. The @Table and @Column annotations from com.ab.db.orm name the table
 * GoodsInfosContent and give each field a column. _Id carries @Id, so the row key is _Id, not Id.
 */
package com.lansator.sportsapp.model;

import com.ab.db.orm.annotation.Column;
import com.ab.db.orm.annotation.Id;
import com.ab.db.orm.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * Description： 产品中心信息 content<br>
 */
@Table(name = "GoodsInfosContent")
public class GoodsInfosContent implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier fail
     * to load with InvalidClassException.
     */
    private static final long serialVersionUID = 385482042403200649L;

    /**
     * Id is stored under the column mId, which keeps it apart from the _Id column; renaming either
     * column changes which stored column each field maps to.
     */
    @Column(name = "mId")
    private long Id;
    /**
     * IsTop is a boxed Boolean, so getIsTop returns null when never set, and unboxing it then
     * throws NullPointerException.
     */
    @Column(name = "IsTop")
    private Boolean IsTop;
    @Column(name = "Img")
    private String Img;
    @Column(name = "Title")
    private String Title;
    @Column(name = "Content")
    private String Content;
    @Column(name = "Url")
    private String Url;
    @Column(name = "_Id")
    @Id
    private int _Id;

    @Column(name = "Experts")
    private String Experts;

    @Column(name = "PostTime")
    private Date PostTime;

    public String getContent() {
        return Content;
    }

    public String getExperts() {
        return Experts;
    }

    public long getId() {
        return Id;
    }

    public String getImg() {
        return Img;
    }

    public Boolean getIsTop() {
        return IsTop;
    }

    public Date getPostTime() {
        return PostTime;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public void setExperts(String Experts) {
        this.Experts = Experts;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public void setIsTop(Boolean IsTop) {
        this.IsTop = IsTop;
    }

    public void setPostTime(Date PostTime) {
        this.PostTime = PostTime;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

}
