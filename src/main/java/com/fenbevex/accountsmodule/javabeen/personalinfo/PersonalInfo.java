/*
 * Groups a user's nickname, head image string and chosen school, education, hospital and office
 * entries into one mutable bean with a plain getter and setter per field; every field starts null
 * until set.
 */
package com.fenbevex.accountsmodule.javabeen.personalinfo;

/**
 * @ClassName: {@link  PersonalInfo }
 * @Description: 个人信息的结构体
 */
public class PersonalInfo {

    private String nickname;
    private String headimage;
    /**
     * School, education and hospital use the same item types as SchoolListResult,
     * EducationListResult and HospitalListResult, so an entry from those lists can be stored here
     * as is.
     */
    private SchoolListItem school;
    private EducationListItem education;
    private HospitalListItem hospital;
    /**
     * Office is typed DepartmentListItemInner, not the DepartmentListItem type held by
     * DepartmentListResult.
     */
    private DepartmentListItemInner office;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public SchoolListItem getSchool() {
        return school;
    }

    public void setSchool(SchoolListItem school) {
        this.school = school;
    }

    public EducationListItem getEducation() {
        return education;
    }

    public void setEducation(EducationListItem education) {
        this.education = education;
    }

    public HospitalListItem getHospital() {
        return hospital;
    }

    public void setHospital(HospitalListItem hospital) {
        this.hospital = hospital;
    }

    public DepartmentListItemInner getOffice() {
        return office;
    }

    public void setOffice(DepartmentListItemInner office) {
        this.office = office;
    }
}
